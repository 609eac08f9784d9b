/*
 * Bundles the views of the puzzle wallpaper maker. They are handed in already found, through the
 * public constructor. There is no inflate or bind method, so whoever builds this binding must
 * inflate the layout and look up each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.maker.PhotoMakerView;

/** The views of activity_puzzle_wallpaper, the puzzle wallpaper maker. */
public final class ActivityPuzzleWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final PhotoMakerView photoMakerView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final FrameLayout flLoading;

  public ActivityPuzzleWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull PhotoMakerView photoMakerView,
      @NonNull AppCompatTextView textView, @NonNull FrameLayout flLoading) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.photoMakerView = photoMakerView;
    this.textView = textView;
    this.flLoading = flLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    // rootView is also public with its ConstraintLayout type, and getRoot returns it as a plain
    // View.
    return rootView;
  }
}
