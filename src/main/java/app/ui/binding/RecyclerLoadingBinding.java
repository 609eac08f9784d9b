/*
 * Keeps a relative-layout root with a divider, progress bar, frame and RecyclerView, giving typed
 * access so callers switch between loading and list states through fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recyclerView;

  // imageView and textView are accepted but not kept.
  public RecyclerLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull View divider,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout frame,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView) {
    // Only five of the seven constructor arguments end up in fields, so the image and text passed
    // in must be found again through rootView's view tree if code needs them later.
    this.rootView = rootView;
    this.divider = divider;
    this.progressBar = progressBar;
    this.frame = frame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
