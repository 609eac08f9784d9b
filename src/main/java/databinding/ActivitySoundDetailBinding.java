/*
 * inflate builds the sound pack detail layout without a parent and passes the root to the private
 * constructor. The constructor fills each field by a findViewById lookup on that root. getRoot
 * returns the same view, so the fields and the root always belong to one tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.ikeyboard.theme.aesthetic.butterfly.R;

/** Views of activity_sound_detail, a sound pack's detail screen. */
public final class ActivitySoundDetailBinding implements ViewBinding {
    /**
     * The root is typed as plain View, so getRoot returns it without depending on the layout's top
     * class.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivSoundIcon;
    @NonNull
    public final ImageView ivSoundPlay;
    @NonNull
    public final ImageView ivDownloadComplete;
    @NonNull
    public final ProgressBar pbDownloadPercent;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final TextView tvDownloadPercent;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvApply;

    /**
     * Each lookup is assigned to the field's declared type. An id that names a view of another
     * class therefore fails here with a cast error as the field is set.
     */
    private ActivitySoundDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        adContainer = rootView.findViewById(R.id.adContainer);
        ivClose = rootView.findViewById(R.id.ivClose);
        ivShare = rootView.findViewById(R.id.ivShare);
        ivSoundIcon = rootView.findViewById(R.id.ivSoundIcon);
        ivSoundPlay = rootView.findViewById(R.id.ivSoundPlay);
        ivDownloadComplete = rootView.findViewById(R.id.ivDownloadComplete);
        pbDownloadPercent = rootView.findViewById(R.id.pbDownloadPercent);
        progressIndicator = rootView.findViewById(R.id.progressIndicator);
        tvDownloadPercent = rootView.findViewById(R.id.tvDownloadPercent);
        tvDownload = rootView.findViewById(R.id.tvDownload);
        tvApply = rootView.findViewById(R.id.tvApply);
    }

    @NonNull
    public static ActivitySoundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent, so the root carries no layout params until
        // the caller attaches it.
        return new ActivitySoundDetailBinding(inflater.inflate(R.layout.activity_sound_detail, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
