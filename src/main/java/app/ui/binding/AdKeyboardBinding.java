/*
 * Groups a constraint root with the ad container, keyboard preview, button, image and frame placed
 * in it, plus the binding of an included sub-layout. Every field is final and set once in the
 * constructor, so one instance matches exactly one inflated view tree and is read through its
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;
import com.bralerix.plugin.ad.AdContainerView;

public final class AdKeyboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final KeyboardViewLayout keyboardView;

  @NonNull
  public final FrameLayout frame;

  /**
   * The included sub-layout arrives as its own binding rather than a bare view, so its children
   * are reached through this object's fields, not by searching rootView.
   */
  @NonNull
  public final IncludedLayoutBinding includedLayout;

  public AdKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatButton button,
      @NonNull AppCompatImageView image, @NonNull KeyboardViewLayout keyboardView,
      @NonNull FrameLayout frame, @NonNull IncludedLayoutBinding includedLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.button = button;
    this.image = image;
    this.keyboardView = keyboardView;
    this.frame = frame;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
