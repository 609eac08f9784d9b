/*
 * Holds the preview row's root, keyboard preview, apply control and stripe frame, all supplied by
 * the caller. The root is private and reached through getRoot, which returns it as a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

/** The keyboard preview row (layout preview_keyboard_item), built by PreviewViewHolder.create. */
public final class PreviewKeyboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyboardPreviewView keyboardContainer;

  @NonNull
  public final RippleTextView applyV;

  @NonNull
  public final FrameLayout stripeView;

  /**
   * Stores the four views without looking up or checking any of them, so each must be found by the
   * caller beforehand.
   */
  public PreviewKeyboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyboardPreviewView keyboardContainer, @NonNull RippleTextView applyV,
      @NonNull FrameLayout stripeView) {
    this.rootView = rootView;
    this.keyboardContainer = keyboardContainer;
    this.applyV = applyV;
    this.stripeView = stripeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
