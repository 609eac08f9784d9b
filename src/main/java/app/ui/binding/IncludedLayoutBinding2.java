/*
 * Wraps an already inflated included_layout2 view as a ViewBinding. bind keeps whatever View it is
 * given as the root, with no lookup, check or cast, and getRoot returns it unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The included included_layout2 layout, whose views no code reads. */
public final class IncludedLayoutBinding2 implements ViewBinding {

    @NonNull
    private final View rootView;

    private IncludedLayoutBinding2(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding2 bind(@NonNull View rootView) {
        return new IncludedLayoutBinding2(rootView);
    }
}
