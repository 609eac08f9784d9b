/*
 * Reacts to a failure flag by marking the progress dialog, if there is one, as failed and showing
 * a network error toast. Both steps run whatever value is passed.
 */
package app.puzzle.wallpaper

import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import toast.BannerUtils

class NetworkErrorHandler(private val activity: PuzzleWallpaperActivity) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        activity.progressDialog?.onFailed()
        BannerUtils.showToast(activity, R.string.network_error)
    }
}
