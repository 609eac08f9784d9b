package wallpaper.local

import com.bralerix.data.model.wallpaper.History
import com.bralerix.data.model.wallpaper.Wallpaper

/**
 * Blocking: stores [wallpapers] as the whole history. Failures are dropped, like the other
 * history writes.
 */
fun deleteFromHistory(wallpapers: List<Wallpaper>) {
    try {
        val file = WallpapersLocalDataSource.historyFile()
        file.writeText(WallpapersLocalDataSource.gson.toJson(History(ArrayList(wallpapers))))
    } catch (e: Exception) {
    }
}
