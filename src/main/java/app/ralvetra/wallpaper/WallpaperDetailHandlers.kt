package app.ralvetra.wallpaper

import android.view.View
import com.bralerix.ui.weiget.StatusPageView
import telmelia.SuperUnlockRewarded

/** The wallpaper part's apply button: sets the pack's wallpapers. */
class ApplyHandler(private val fragment: WallpaperDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.getWallpaperViewModel().applyResource()
    }
}

/** The wallpaper part's unlock button: shows the pack's rewarded ad, whose reward unlocks the part. */
class UnlockHandler(private val fragment: WallpaperDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        SuperUnlockRewarded.show(fragment.requireActivity())
    }
}

/** Fetches the pack's wallpapers again after a failed download. */
class RetryListener(private val fragment: WallpaperDetailFragment) : StatusPageView.RetryListener {
    override fun onRetryClick() {
        fragment.getBinding().statusView.setErrorVisible(false)
        fragment.getWallpaperViewModel().download()
    }
}
