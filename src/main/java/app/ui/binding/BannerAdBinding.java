/*
 * Keeps typed references to six views of one layout rooted in a FrameLayout: an ad container, an
 * image view, a banner view and two text views. The constructor assigns each argument to its final
 * field, and getRoot returns the FrameLayout as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.banner.BannerView;

public final class BannerAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * firstText and secondText are both AppCompatTextView, so the compiler cannot catch them being
   * passed in swapped order; the binding keeps whatever it is given.
   */
  public BannerAdBinding(@NonNull FrameLayout rootView, @NonNull AdContainerView adContainer,
      @NonNull AppCompatImageView imageView, @NonNull BannerView bannerView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imageView = imageView;
    this.bannerView = bannerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
