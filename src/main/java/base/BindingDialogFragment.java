package base;

import androidx.viewbinding.ViewBinding;

/** The dialog base under the name that the unlock and wallpaper dialogs use. */
public abstract class BindingDialogFragment<VB extends ViewBinding> extends BaseDialogFragment<VB> {
}
