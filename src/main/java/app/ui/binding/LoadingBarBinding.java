/*
 * Holds a frame root with two background views, two images and a progress bar, giving typed access
 * to each part of one inflated tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class LoadingBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bgOne;

  @NonNull
  public final View bgTwo;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bgOne and bgTwo, and imageOne and imageTwo, share types; swapping either pair compiles yet
   * binds each name to the other view, so match declaration order.
   */
  public LoadingBarBinding(@NonNull FrameLayout rootView,
      @NonNull View bgOne, @NonNull View bgTwo, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bgOne = bgOne;
    this.bgTwo = bgTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
