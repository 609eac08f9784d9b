/*
 * Holds a frame root and the AdContainerView it hosts as final fields, so callers reach both
 * directly instead of looking them up by id; getRoot returns the frame for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

public final class AdFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  public AdFrameBinding(@NonNull FrameLayout rootView,
      @NonNull AdContainerView adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
