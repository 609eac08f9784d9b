/*
 * Holds references to a frame layout with two overlay views, two images, a progress bar and a
 * label. Callers read these fields to show or hide each piece around a load instead of searching
 * the tree by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View overlayTop;

  @NonNull
  public final View overlayBottom;

  @NonNull
  public final AppCompatImageView imageStart;

  @NonNull
  public final AppCompatImageView imageEnd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textLabel;

  /**
   * The two overlays share View and the two images share AppCompatImageView, so a swapped pair
   * compiles but binds overlayTop to the bottom view; keep declaration order.
   */
  public ImageLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull View overlayTop, @NonNull View overlayBottom, @NonNull AppCompatImageView imageStart,
      @NonNull AppCompatImageView imageEnd, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textLabel) {
    this.rootView = rootView;
    this.overlayTop = overlayTop;
    this.overlayBottom = overlayBottom;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.progressBar = progressBar;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
