/*
 * Holds one settings row's icon and name together with its RelativeLayout root, all supplied to
 * the public constructor. The root is private and exposed only through getRoot.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Views of item_app_settings, one row of the settings list, as SettingsAdapter binds them. */
public final class ItemAppSettingsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView iconIV;

    @NonNull
    public final AppCompatTextView nameTV;

    /**
     * Stores the three views as given, with no lookup or null check of its own.
     */
    public ItemAppSettingsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView iconIV,
            @NonNull AppCompatTextView nameTV) {
        this.rootView = rootView;
        this.iconIV = iconIV;
        this.nameTV = nameTV;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
