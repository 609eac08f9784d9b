/*
 * Finishes the puzzle wallpaper activity when invoked and always returns true.
 */
package app.puzzle.wallpaper

import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

class FinishActivityAction(private val activity: PuzzleWallpaperActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        activity.finish()
        return true
    }
}
