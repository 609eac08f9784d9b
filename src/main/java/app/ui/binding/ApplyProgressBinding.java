/*
 * Wraps the apply progress row: a FrameLayout root holding a ProgressBar with id progressDownload.
 * bind is the only way to build it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** The included apply progress row (layout apply_progress): a bar that shows an apply's percent. */
public final class ApplyProgressBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressDownload;

    private ApplyProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressDownload) {
        this.rootView = rootView;
        this.progressDownload = progressDownload;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyProgressBinding bind(@NonNull View rootView) {
        // The lookup searches only below rootView, so the ProgressBar must be inside the row, not
        // be the row itself.
        ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, R.id.progressDownload);
        if (progressDownload == null) {
            // The message names the missing id by its resource name.
            String missingId = rootView.getResources().getResourceName(R.id.progressDownload);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This cast throws ClassCastException if the row's root is not a FrameLayout.
        return new ApplyProgressBinding((FrameLayout) rootView, progressDownload);
    }
}
