/*
 * Binds the views of a header row: a background view, a KeyboardPreviewView, a BannerView and
 * three image views. bind walks the IDs in a fixed order and throws with the name of the first
 * absent view, so a built binding holds all six views. One KeyboardPreviewView object is exposed
 * under two field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.banner.BannerView;
import com.ikeyboard.theme.aesthetic.butterfly.R;

/**
 * The head row of the "hot" theme grid (layout item_theme_top): the keyboard preview in its
 * gradient frame, the slideshow banner, the first two theme previews and the DIY entry.
 */
public final class ThemeBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final KeyboardPreviewView KeyboardContainer;

  @NonNull
  public final BannerView bannerView;

  /** The keyboard preview's animation, paused while the row is out of sight. */
  @NonNull
  public final KeyboardPreviewView tracker;

  @NonNull
  public final ImageView previewIV1;

  @NonNull
  public final ImageView previewIV2;

  @NonNull
  public final ImageView ivDiy;

  /**
   * The constructor is private, so instances come only from bind. tracker is not a parameter; it
   * is set to the same object as KeyboardContainer.
   */
  private ThemeBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull KeyboardPreviewView KeyboardContainer, @NonNull BannerView bannerView,
      @NonNull ImageView previewIV1, @NonNull ImageView previewIV2, @NonNull ImageView ivDiy) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.KeyboardContainer = KeyboardContainer;
    this.bannerView = bannerView;
    this.tracker = KeyboardContainer;
    this.previewIV1 = previewIV1;
    this.previewIV2 = previewIV2;
    this.ivDiy = ivDiy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBannerItemBinding bind(@NonNull View rootView) {
    // Each successful find moves id on to the next lookup, so at the first null it still names the
    // missing view. For example, a missing previewIV2 leaves id at R.id.previewIV2 for the message
    // below.
    int id = R.id.backgroundView;
    View backgroundView = ViewBindings.findChildViewById(rootView, id);
    if (backgroundView != null) {
      id = R.id.KeyboardContainer;
      KeyboardPreviewView keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer != null) {
        id = R.id.bannerView;
        BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
        if (bannerView != null) {
          id = R.id.previewIV1;
          ImageView previewIV1 = ViewBindings.findChildViewById(rootView, id);
          if (previewIV1 != null) {
            id = R.id.previewIV2;
            ImageView previewIV2 = ViewBindings.findChildViewById(rootView, id);
            if (previewIV2 != null) {
              id = R.id.ivDiy;
              ImageView ivDiy = ViewBindings.findChildViewById(rootView, id);
              if (ivDiy != null) {
                // The cast assumes the layout's root is a ConstraintLayout; any other root type
                // throws ClassCastException here.
                return new ThemeBannerItemBinding((ConstraintLayout) rootView, backgroundView,
                    keyboardContainer, bannerView, previewIV1, previewIV2, ivDiy);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
