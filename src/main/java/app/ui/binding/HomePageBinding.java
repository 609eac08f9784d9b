/*
 * Holds the home screen's root together with its tool bar, tab row, pager, status view and two
 * image buttons, all passed in by the caller. The constructor only stores them. Because rootView
 * is public, callers can use it directly as well as through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.ui.weiget.StatusPageView;

/** Views of layout fragment_keyboard_home2 (HomeFragment): a tool bar with tabs over a pager. */
public final class HomePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appMore;

  @NonNull
  public final StatusPageView categoryStatusView;

  @NonNull
  public final AppCompatImageView ivPartnerEntry;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final ViewPager2 viewPager2;

  public HomePageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView appMore,
      @NonNull StatusPageView categoryStatusView, @NonNull AppCompatImageView ivPartnerEntry,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout toolBar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appMore = appMore;
    this.categoryStatusView = categoryStatusView;
    this.ivPartnerEntry = ivPartnerEntry;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager2 = viewPager2;
  }

  /**
   * Declares the return type as View even though the root is a ConstraintLayout, so a caller that
   * needs the narrower type reads rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
