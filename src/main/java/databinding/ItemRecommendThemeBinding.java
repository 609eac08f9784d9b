/*
 * Pairs the card root with its preview image so code holding the card reaches the image without a
 * lookup; the constructor only stores the two views it is given.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

/** A recommended theme card (layout item_recommend_theme): a CardView holding its preview image. */
public final class ItemRecommendThemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatioImageView imagePreview;

  public ItemRecommendThemeBinding(@NonNull CardView rootView, @NonNull RatioImageView imagePreview) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
