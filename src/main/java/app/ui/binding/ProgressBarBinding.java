package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** The included progress row (layout progress_bar): a bar that shows a download's percent, and its label. */
public final class ProgressBarBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /** The bar again, under the name the super-theme pages use. */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView text;

    /** The label again, under the name the cool-font part's page uses. */
    @NonNull
    public final TextView statusText;

    /** The label again, under the name the wallpaper part's page uses. */
    @NonNull
    public final TextView title;

    private ProgressBarBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView text) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progress = progressBar;
        this.text = text;
        this.statusText = text;
        this.title = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.progressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ProgressBarBinding((FrameLayout) rootView, progressBar, rootView.findViewById(R.id.progressText));
    }
}
