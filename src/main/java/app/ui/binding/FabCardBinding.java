/*
 * Keeps direct references to a constraint-rooted card with a floating action button, image,
 * progress bar, texts, a rounded frame and an included sub-layout. All fields are final and filled
 * once from the constructor, so code reads them for the life of that view tree instead of looking
 * views up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralerix.widget.RoundFrameLayout;

public final class FabCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View overlay;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The included sub-layout is bound through its own binding type, so its children are reached
   * through this field rather than by searching rootView.
   */
  @NonNull
  public final IncludedLayoutBinding2 includedLayout;

  @NonNull
  public final RoundFrameLayout roundFrame;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final View divider;

  /**
   * overlay and divider are both plain Views and textOne and textTwo are both AppCompatTextViews;
   * swapping either pair compiles and binds the wrong view, so pass arguments in declaration
   * order.
   */
  public FabCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull View overlay, @NonNull FloatingActionButton fab, @NonNull AppCompatImageView image,
      @NonNull ProgressBar progressBar, @NonNull IncludedLayoutBinding2 includedLayout,
      @NonNull RoundFrameLayout roundFrame, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull View divider) {
    this.rootView = rootView;
    this.frame = frame;
    this.overlay = overlay;
    this.fab = fab;
    this.image = image;
    this.progressBar = progressBar;
    this.includedLayout = includedLayout;
    this.roundFrame = roundFrame;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
