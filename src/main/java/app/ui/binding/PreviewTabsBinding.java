/*
 * Binds a coordinator-rooted screen holding a keyboard preview, an app bar with back, ripple-text
 * and action controls, a status page, tabs and a ViewPager2. Each view of one inflated tree is
 * stored in a final field, so callers wire tabs, pages and controls by reading fields rather than
 * searching by id. Several fields share types, so construction depends on strict argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.weiget.StatusPageView;

public final class PreviewTabsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final KeyboardPreviewView keyboardPreview;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RippleTextView rippleText;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final StatusPageView statusPage;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Four arguments are AppCompatImageViews (backImage, actionImage, imageOne, imageTwo) and two
   * are FrameLayouts; a misordered call compiles but wires, for example, the back control's
   * listener onto the action image, so keep declaration order.
   */
  public PreviewTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull KeyboardPreviewView keyboardPreview, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView backImage, @NonNull RippleTextView rippleText,
      @NonNull AppCompatImageView actionImage, @NonNull StatusPageView statusPage,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull FrameLayout frameOne, @NonNull TabLayout tabs, @NonNull FrameLayout frameTwo,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.keyboardPreview = keyboardPreview;
    this.appBar = appBar;
    this.backImage = backImage;
    this.rippleText = rippleText;
    this.actionImage = actionImage;
    this.statusPage = statusPage;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.frameOne = frameOne;
    this.tabs = tabs;
    this.frameTwo = frameTwo;
    this.viewPager = viewPager;
  }

  /**
   * Returns the coordinator root as a View; use rootView when CoordinatorLayout-specific calls are
   * needed.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
