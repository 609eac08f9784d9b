/*
 * Keeps typed references to ten views of one screen under a ConstraintLayout root, among them a
 * TabLayout, a ViewPager2, a VideoView, a status page view and a banner card with its image. The
 * constructor assigns every field once; nothing here links the tabs to the pager or loads any
 * content, so callers do that through the public fields. getRoot returns the root for attaching
 * the tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.ui.weiget.StatusPageView;
import com.bralerix.widget.RatioCardView;

public final class MediaTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the plain ImageView, so any ImageView subclass may be stored here.
   */
  @NonNull
  public final ImageView appMore;

  @NonNull
  public final StatusPageView categoryStatusView;

  @NonNull
  public final RatioCardView cvBanner;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivPartnerEntry;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The ten views are stored as passed. ivBanner and ivPartnerEntry share a type, and an
   * AppCompatImageView also fits the ImageView parameter, so a swap among the three compiles.
   */
  public MediaTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appMore,
      @NonNull StatusPageView categoryStatusView, @NonNull RatioCardView cvBanner,
      @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivPartnerEntry,
      @NonNull FrameLayout tabContainer, @NonNull TabLayout tabLayout, @NonNull VideoView videoView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appMore = appMore;
    this.categoryStatusView = categoryStatusView;
    this.cvBanner = cvBanner;
    this.ivBanner = ivBanner;
    this.ivPartnerEntry = ivPartnerEntry;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.videoView = videoView;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the stored ConstraintLayout widened to View, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
