/*
 * Wraps an already inflated header view so it can be handled as a ViewBinding. bind accepts any
 * View and keeps it as the root without looking anything up or checking its type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The included header layout, whose views no code reads. */
public final class HeaderBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private HeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        return new HeaderBinding(rootView);
    }
}
