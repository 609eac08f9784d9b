/*
 * Binds a wallpaper page under a ConstraintLayout root: three icons, a frame container, a progress
 * bar, an overlay view, a status page, a title and a WallpaperLayout. The constructor assigns each
 * argument to its field in order, and getRoot returns rootLayout. Nothing here inflates or
 * searches the tree, so the caller must supply every view.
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

import com.kk.wallpaper.pack.view.WallpaperLayout;
import com.bralerix.ui.weiget.StatusPageView;

public final class WallpaperPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View overlayView;

    @NonNull
    public final StatusPageView statusPage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final WallpaperLayout wallpaperLayout;

    /**
     * firstIcon, secondIcon and thirdIcon share a type, so only their order in the call decides
     * which view each field refers to. overlayView is typed only as View, so any view type is
     * accepted there.
     */
    public WallpaperPageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull FrameLayout frameContainer,
            @NonNull ProgressBar progressBar,
            @NonNull View overlayView,
            @NonNull StatusPageView statusPage,
            @NonNull AppCompatTextView titleText,
            @NonNull WallpaperLayout wallpaperLayout) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.frameContainer = frameContainer;
        this.progressBar = progressBar;
        this.overlayView = overlayView;
        this.statusPage = statusPage;
        this.titleText = titleText;
        this.wallpaperLayout = wallpaperLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
