package app.puzzle

import android.content.Context
import android.content.Intent

object LaunchHelper {
    /**
     * Opens the puzzle wallpaper maker; source names the entry (for example "home_banner").
     */
    fun openPuzzle(context: Context, source: String) {
        context.startActivity(
            Intent().setClassName(context, "com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity")
                .putExtra("source", source)
        )
    }
}
