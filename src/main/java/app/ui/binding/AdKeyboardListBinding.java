/*
 * Extends the ad-and-keyboard screen binding with two side lists and a title text, keeping direct
 * final references to every view of one inflated constraint layout. Callers build it once per
 * layout, read the fields to fill or wire views, and hand getRoot to whatever attaches the tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;
import com.bralerix.plugin.ad.AdContainerView;

public final class AdKeyboardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout leftList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final KeyboardViewLayout keyboardView;

  @NonNull
  public final LinearLayout rightList;

  @NonNull
  public final IncludedLayoutBinding includedLayout;

  /**
   * Arguments follow field declaration order; leftList and rightList share the LinearLayout type,
   * so swapping them still compiles and silently binds each name to the other list.
   */
  public AdKeyboardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatButton button,
      @NonNull LinearLayout leftList, @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout frame, @NonNull AppCompatImageView image,
      @NonNull KeyboardViewLayout keyboardView, @NonNull LinearLayout rightList,
      @NonNull IncludedLayoutBinding includedLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.button = button;
    this.leftList = leftList;
    this.titleText = titleText;
    this.frame = frame;
    this.image = image;
    this.keyboardView = keyboardView;
    this.rightList = rightList;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
