/*
 * Holds the views of a letter screen: an ad container and four AppCompatTextViews under a
 * ConstraintLayout root. The views arrive through the public constructor and are stored unchanged.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/** Views of layout activity_cool_font_letter (ZalleRioLetterActivity), looked up by its owner. */
public final class ZalleRioLetterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  /**
   * Although it is named like an image view, ivClose is an AppCompatTextView, and so is ivShare.
   * Code that treats either one as an ImageView will not compile.
   */
  @NonNull
  public final AppCompatTextView ivClose;

  @NonNull
  public final AppCompatTextView ivShare;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvZalleRioLetter;

  public ZalleRioLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatTextView ivClose,
      @NonNull AppCompatTextView ivShare, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvZalleRioLetter) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.tvAction = tvAction;
    this.tvZalleRioLetter = tvZalleRioLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
