/*
 * Keeps the nine child views of a wallpaper detail page in public final fields, beside the
 * ConstraintLayout root that getRoot returns. The detail page finds the views, passes them all to
 * the constructor at once and then reaches each through these fields. Nothing here inflates, looks
 * up or checks a view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;
import com.kk.wallpaper.pack.view.WallpaperLayout;

/**
 * Views of a wallpaper detail page (layout fragment_wallpaper_detail_preivew); the page looks them
 * up itself.
 */
public final class FragmentWallpaperDetailPreivewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivPreview;

    @NonNull
    public final AppCompatImageView ivSetup;

    @NonNull
    public final AppCompatImageView ivUnlock;

    @NonNull
    public final FrameLayout layoutPreviewGuid;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * Typed as plain View, so any view class in the layout can fill this slot, and callers get
     * only base View methods without a cast.
     */
    @NonNull
    public final View loadingView;

    @NonNull
    public final StatusPageView statusView;

    @NonNull
    public final AppCompatTextView tvFindMore;

    @NonNull
    public final WallpaperLayout wallpaperLayout;

    /**
     * Three parameters share the AppCompatImageView type, so the compiler cannot catch ivPreview,
     * ivSetup and ivUnlock passed in the wrong order; the caller must keep to this order.
     */
    public FragmentWallpaperDetailPreivewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivPreview, @NonNull AppCompatImageView ivSetup,
            @NonNull AppCompatImageView ivUnlock, @NonNull FrameLayout layoutPreviewGuid,
            @NonNull ProgressBar loadingBar, @NonNull View loadingView, @NonNull StatusPageView statusView,
            @NonNull AppCompatTextView tvFindMore, @NonNull WallpaperLayout wallpaperLayout) {
        this.rootView = rootView;
        this.ivPreview = ivPreview;
        this.ivSetup = ivSetup;
        this.ivUnlock = ivUnlock;
        this.layoutPreviewGuid = layoutPreviewGuid;
        this.loadingBar = loadingBar;
        this.loadingView = loadingView;
        this.statusView = statusView;
        this.tvFindMore = tvFindMore;
        this.wallpaperLayout = wallpaperLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
