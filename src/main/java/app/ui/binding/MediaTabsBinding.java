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

/**
 * View handles for a layout with tabs, a ViewPager2, a video view and a status page, rooted in a
 * ConstraintLayout. Nothing here inflates it; the constructor is the only way in.
 */
public final class MediaTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StatusPageView statusPageView;

  @NonNull
  public final RatioCardView ratioCardView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The ten views are stored as passed. firstImage and secondImage share a type, and an
   * AppCompatImageView also fits the ImageView parameter, so a swap among the three compiles.
   */
  public MediaTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull StatusPageView statusPageView, @NonNull RatioCardView ratioCardView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull FrameLayout frameLayout, @NonNull TabLayout tabLayout, @NonNull VideoView videoView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.statusPageView = statusPageView;
    this.ratioCardView = ratioCardView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
