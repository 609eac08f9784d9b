/*
 * Shows the loading overlay while loading is true; when it is false, sets the overlay to GONE so
 * it takes no layout space.
 */
package app.puzzle.wallpaper

import android.view.View
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

class LoadingVisibilityHandler(private val activity: PuzzleWallpaperActivity) :
    (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        activity.binding.flLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
