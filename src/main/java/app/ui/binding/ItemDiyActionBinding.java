/*
 * Turns an inflated action cell into a binding. bind finds the ivAction image and throws a named
 * exception if it is absent; otherwise it casts the root to FrameLayout and passes both to the
 * private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** A gallery or camera entry of the DIY background list (layout item_diy_action_view_holder). */
public final class ItemDiyActionBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivAction;

    private ItemDiyActionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAction) {
        this.rootView = rootView;
        this.ivAction = ivAction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiyActionBinding bind(@NonNull View rootView) {
        ImageView ivAction = ViewBindings.findChildViewById(rootView, R.id.ivAction);
        // The message names the missing id by its full resource name, so a layout that lacks
        // ivAction is identified at bind time instead of at first use.
        if (ivAction == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivAction);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the cell's root is not a FrameLayout.
        return new ItemDiyActionBinding((FrameLayout) rootView, ivAction);
    }
}
