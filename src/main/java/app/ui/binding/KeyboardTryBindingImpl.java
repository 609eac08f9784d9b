/*
 * Implements the keyboard try-out binding: it maps the view tree into an array, assigns views by
 * index and applies the clickListener and visible variables lazily. Each setter records a bit in
 * dirtyFlags under the object lock, notifies observers and requests a rebind. executeBindings
 * later copies and clears the flags under the same lock, then pushes only the changed values to
 * the views. The constructor calls invalidateAll so the first pass applies both variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.plugin.ad.AdContainerView;

/**
 * An implementation of KeyboardTryBinding.
 */
public final class KeyboardTryBindingImpl extends KeyboardTryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // This table gives views that have an ID here fixed array slots 4 to 6. mapBindings sizes
        // the array at 7, so indexes 0 to 6 are the valid ones.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_keyboard_try_edit_background, 4);
        sViewsWithIds.put(R.id.et_keyboard_try, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
    }

    /**
     * Starts at -1, so every bit reads as dirty until invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1L;

    public KeyboardTryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 7 entries. The private constructor casts them by
        // index, so the indexes must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private KeyboardTryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatEditText) bindings[5],
                (AppCompatTextView) bindings[2],
                (ImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (View) bindings[4]);
        com.bralerix.plugin.ad.AdContainerView adContainer = (AdContainerView) bindings[6];
        this.titleText.setTag(null);
        this.clearButton.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag attaches this binding to root, and invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with 0x4. Every mask in
            // executeBindings includes that bit: 0x5 and 0x6 both test it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as a pending binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 4 are the same IDs the setters pass to notifyPropertyChanged. Any other ID returns
        // false, telling the caller the variable was not accepted. A null passed for ID 4 throws
        // NullPointerException when it is unboxed.
        if (7 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (4 == variableId) {
            setVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // This lock pairs with the one in executeBindings, so a bit set while a rebind is
            // running is not lost when the flags are cleared.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset together under the lock, so changes arriving during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x1: click listener changed, 0x2: visibility changed, 0x4: everything
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean visible = this.visible;
        int clearButtonBooleanGoneViewVisible = 0;

        // Example: after setVisible(false) alone, only 0x2 is set. 0x6 matches, so the clear
        // button becomes GONE, while 0x5 does not match, so the click listeners are left
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(visible) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            clearButtonBooleanGoneViewVisible = visible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The same listener goes to the title, the clear button and the icon; a null listener
        // clears their click callback.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.clearButton.setOnClickListener(clickListener);
            this.iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.clearButton.setVisibility(clearButtonBooleanGoneViewVisible);
        }
    }
}
