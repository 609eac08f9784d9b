/*
 * Keeps direct references to every view of a two-card layout: the cards, four images, six linear
 * sections, two frames and three texts under one constraint root. Nothing is looked up after
 * construction, so fields are valid exactly as long as that view tree is, and code reads them
 * instead of searching by id. Many arguments share a type, so correctness depends entirely on the
 * caller passing views in declaration order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  /**
   * Eighteen arguments, most sharing a type with several others: four image views, six
   * LinearLayouts, two frames and three texts. A misordered call compiles and binds, for example,
   * imageTwo to the third image, so pass each view in the exact order the fields are declared.
   */
  public CardGridBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardOne,
      @NonNull CardView cardTwo, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull LinearLayout layoutOne,
      @NonNull FrameLayout frameOne, @NonNull LinearLayout layoutTwo,
      @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutFour,
      @NonNull FrameLayout frameTwo, @NonNull LinearLayout layoutFive,
      @NonNull LinearLayout layoutSix, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.layoutOne = layoutOne;
    this.frameOne = frameOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.frameTwo = frameTwo;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  /**
   * Exposes the constraint root as a View so it can be attached or set as content; the typed
   * rootView field stays available.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
