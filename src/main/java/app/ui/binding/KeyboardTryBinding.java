/*
 * Declares the data-binding contract for a keyboard try-out screen: five typed views passed up
 * from a subclass, plus two bindable variables, clickListener and visible. Subclasses implement
 * the two setters so that they store the value and schedule a rebind. The fields themselves are
 * public, and writing them directly calls nothing, so no rebind follows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class KeyboardTryBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final View divider;

    @Bindable
    public View.OnClickListener clickListener;

    @Bindable
    public boolean visible;

    public KeyboardTryBinding(
            Object component,
            View root,
            AppCompatEditText editText,
            AppCompatTextView titleText,
            ImageView clearButton,
            AppCompatImageView iconView,
            View divider) {
        // The third argument is the count of observable local fields; zero means the base class
        // tracks no observable objects for this binding.
        super(component, root, 0);
        this.editText = editText;
        this.titleText = titleText;
        this.clearButton = clearButton;
        this.iconView = iconView;
        this.divider = divider;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    public abstract void setVisible(boolean visible);
}
