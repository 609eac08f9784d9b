/*
 * Ties the splash layout's three views to typed fields. inflate creates the layout, adds it to the
 * parent only when asked, and hands the root to bind. bind finds each view by ID and fails fast
 * with the resource name of the first one that is absent, so a binding exists only when every view
 * was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.ui.weiget.GradientTextView;
import com.ikeyboard.theme.aesthetic.butterfly.R;

/**
 * Binding for the splash screen: the app name, the progress bar and its label.
 */
public final class SplashFragmentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar loadingPB;

    @NonNull
    public final TextView progressTV;

    @NonNull
    public final GradientTextView tvAppName;

    public SplashFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull ProgressBar loadingPB,
            @NonNull TextView progressTV,
            @NonNull GradientTextView tvAppName) {
        this.rootView = rootView;
        this.loadingPB = loadingPB;
        this.progressTV = progressTV;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand only when requested. When attachToParent
        // is true, parent must not be null, or the addView call throws.
        View root = inflater.inflate(R.layout.splash_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashFragmentBinding bind(@NonNull View root) {
        // missingId always holds the ID being looked up, so after a failed lookup it names the
        // absent view. For example, a missing progressTV puts the progressTV resource name into
        // the exception message.
        int missingId = R.id.loadingPB;
        ProgressBar loadingPB = ViewBindings.findChildViewById(root, missingId);
        if (loadingPB != null) {
            missingId = R.id.progressTV;
            TextView progressTV = ViewBindings.findChildViewById(root, missingId);
            if (progressTV != null) {
                missingId = R.id.tvAppName;
                GradientTextView tvAppName = ViewBindings.findChildViewById(root, missingId);
                if (tvAppName != null) {
                    return new SplashFragmentBinding((LinearLayout) root, loadingPB, progressTV, tvAppName);
                }
            }
        }
        String missingName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
