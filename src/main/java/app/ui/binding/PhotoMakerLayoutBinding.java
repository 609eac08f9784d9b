/*
 * Keeps typed references to eight views of one layout under a ConstraintLayout root: a card, three
 * frame layouts, an image view, a photo maker view and a text view. The constructor assigns each
 * argument to its final field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.maker.PhotoMakerView;

public final class PhotoMakerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout middleFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final PhotoMakerView photoMakerView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * leftFrame, middleFrame and rightFrame share the FrameLayout type, so their positions in the
   * call alone decide which field each lands in.
   */
  public PhotoMakerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout leftFrame, @NonNull FrameLayout middleFrame,
      @NonNull FrameLayout rightFrame, @NonNull AppCompatImageView imageView,
      @NonNull PhotoMakerView photoMakerView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.leftFrame = leftFrame;
    this.middleFrame = middleFrame;
    this.rightFrame = rightFrame;
    this.imageView = imageView;
    this.photoMakerView = photoMakerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
