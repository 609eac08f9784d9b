/*
 * Carries the wallpaper detail screen's ad container, back button and preview pager, each handed
 * to the public constructor already found. rootView is private and is reached only through
 * getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * Views of the wallpaper detail screen (layout activity_wallpaper_detail_new); the activity looks
 * them up itself.
 */
public final class ActivityWallpaperDetailNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ViewPager2 pagerPreview;

    public ActivityWallpaperDetailNewBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer,
            @NonNull AppCompatImageView ivBack, @NonNull ViewPager2 pagerPreview) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivBack = ivBack;
        this.pagerPreview = pagerPreview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
