/*
 * Keeps a RatioCardView root and one RatioImageView as final fields; getRoot returns the card
 * widened to View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;
import com.bralerix.widget.RatioCardView;

public final class RatioPairBinding implements ViewBinding {
  @NonNull
  public final RatioCardView rootView;

  @NonNull
  public final RatioImageView ratioImageView;

  public RatioPairBinding(@NonNull RatioCardView rootView,
      @NonNull RatioImageView ratioImageView) {
    this.rootView = rootView;
    this.ratioImageView = ratioImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
