/*
 * Forwards a progress value to the activity's progress dialog and does nothing while no dialog
 * exists.
 */
package app.puzzle.wallpaper

import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

class ProgressHandler(private val activity: PuzzleWallpaperActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.progressDialog?.updateProgress(progress)
    }
}
