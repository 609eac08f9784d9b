/*
 * Wraps a layout whose only bound view is its FrameLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameRoot;

    public FrameBinding(
            @NonNull FrameLayout frameRoot) {
        this.frameRoot = frameRoot;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameRoot;
    }

    /**
     * Rejects null with a NullPointerException naming rootView, and the cast throws
     * ClassCastException if the view is not a FrameLayout; no child lookup is done.
     */
    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FrameBinding((FrameLayout) rootView);
    }
}
