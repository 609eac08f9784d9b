/*
 * Inflates a layout under a RelativeLayout root and binds ten children: an ad container, three
 * text options, two dividers, two spacers, a touch view and a frame held in progressBar. The
 * static inflate method resolves each ID in turn and returns a binding only when all ten are
 * found, otherwise throwing with the name of the first absent one. Callers then work with the
 * public final fields and attach the root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class WallpaperSetAsFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  /**
   * bottomSpace, both dividers, topSpace and touchView are typed as plain View, so any view type
   * under those IDs is accepted.
   */
  @NonNull
  public final View bottomSpace;

  /**
   * Typed as FrameLayout, the same type inflate requests for R.id.progressBar.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final View setAsBothDivider;

  @NonNull
  public final TextView setAsBothTV;

  @NonNull
  public final View setAsLockscreenDivider;

  @NonNull
  public final TextView setAsLockscreenTV;

  @NonNull
  public final TextView setAsWallpaperTV;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View touchView;

  /**
   * Only argument position links a view to a field; the three TextViews and the five plain Views
   * can each be swapped among themselves without a compile error.
   */
  public WallpaperSetAsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull View bottomSpace,
      @NonNull FrameLayout progressBar, @NonNull View setAsBothDivider,
      @NonNull TextView setAsBothTV, @NonNull View setAsLockscreenDivider,
      @NonNull TextView setAsLockscreenTV, @NonNull TextView setAsWallpaperTV,
      @NonNull View topSpace, @NonNull View touchView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomSpace = bottomSpace;
    this.progressBar = progressBar;
    this.setAsBothDivider = setAsBothDivider;
    this.setAsBothTV = setAsBothTV;
    this.setAsLockscreenDivider = setAsLockscreenDivider;
    this.setAsLockscreenTV = setAsLockscreenTV;
    this.setAsWallpaperTV = setAsWallpaperTV;
    this.topSpace = topSpace;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperSetAsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot false returns the root detached, using parent only for layout parameters, so
    // the caller must place the returned root itself.
    View rootView = inflater.inflate(R.layout.wallpaper_set_as_fragment, parent, false);
    // Looks up each required child in order; the first one missing is reported by name.
    int id;
    // Ten lookups run from adContainer to touchView; on the first null, control jumps past the
    // block with id still set, so if setAsBothTV is absent the thrown message names setAsBothTV
    // and the later IDs are never checked.
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setAsBothDivider;
      View setAsBothDivider = ViewBindings.findChildViewById(rootView, id);
      if (setAsBothDivider == null) {
        break missingId;
      }

      id = R.id.setAsBothTV;
      TextView setAsBothTV = ViewBindings.findChildViewById(rootView, id);
      if (setAsBothTV == null) {
        break missingId;
      }

      id = R.id.setAsLockscreenDivider;
      View setAsLockscreenDivider = ViewBindings.findChildViewById(rootView, id);
      if (setAsLockscreenDivider == null) {
        break missingId;
      }

      id = R.id.setAsLockscreenTV;
      TextView setAsLockscreenTV = ViewBindings.findChildViewById(rootView, id);
      if (setAsLockscreenTV == null) {
        break missingId;
      }

      id = R.id.setAsWallpaperTV;
      TextView setAsWallpaperTV = ViewBindings.findChildViewById(rootView, id);
      if (setAsWallpaperTV == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a top view other than RelativeLayout ends in
      // ClassCastException.
      return new WallpaperSetAsFragmentBinding((RelativeLayout) rootView, adContainer, bottomSpace,
          progressBar, setAsBothDivider, setAsBothTV, setAsLockscreenDivider, setAsLockscreenTV,
          setAsWallpaperTV, topSpace, touchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
