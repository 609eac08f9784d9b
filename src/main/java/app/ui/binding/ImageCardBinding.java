/*
 * Keeps typed references to a CardView root, two AppCompatImageViews and a RatioImageView of one
 * layout; the constructor fills the final fields and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final RatioImageView ratioImageView;

  /**
   * firstImage and secondImage have the same type, so only argument order tells them apart.
   */
  public ImageCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull RatioImageView ratioImageView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.ratioImageView = ratioImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
