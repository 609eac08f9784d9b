/*
 * Inflates a grid item layout whose root is a single text view and wraps it in a binding. The
 * layout has no separate child to bind, so inflate passes the same view object as both rootView
 * and britenixText, and after inflate the two fields are always the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.aesthetic.butterfly.R;

import java.util.Objects;

public final class BritenixDetailItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView britenixText;

    public BritenixDetailItemBinding(
            @NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView britenixText) {
        this.rootView = rootView;
        this.britenixText = britenixText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BritenixDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so the item is not added to parent; parent only supplies layout
        // params, which matches how list adapters create item views.
        View root = inflater.inflate(R.layout.item_britenix_detail_grid, parent, false);
        Objects.requireNonNull(root, "rootView");
        // The root view is also the britenix text view
        AppCompatTextView textView = (AppCompatTextView) root;
        // The cast above throws ClassCastException if the layout root is not an AppCompatTextView,
        // before any binding is created.
        return new BritenixDetailItemBinding(textView, textView);
    }
}
