/*
 * Pairs the dialog's ConstraintLayout root with its single image, both handed in by whoever builds
 * it, and stores them without lookup or check. The root stays private and is reached only through
 * getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The keyboard-activated dialog (layout dialog_activate_success): its picture, tapped to close. */
public final class DialogActivateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vRoot;

  public DialogActivateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vRoot) {
    this.rootView = rootView;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
