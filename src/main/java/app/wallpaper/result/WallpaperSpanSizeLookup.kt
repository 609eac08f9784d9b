package app.wallpaper.result

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.result.WallpaperResultActivity

internal class WallpaperSpanSizeLookup(
    private val activity: WallpaperResultActivity,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Wallpaper cells take one column. Every other item type, and the empty list's single row,
     * spans the whole row of spanCount columns.
     */
    override fun getSpanSize(position: Int): Int {
        return when (activity.items.getOrNull(position)) {
            is WallpaperItem -> {
                1
            }

            else -> {
                spanCount
            }
        }
    }
}
