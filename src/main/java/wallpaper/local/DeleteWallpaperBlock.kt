/*
 * Removes every wallpaper with the given key from the in-memory cache and from the stored history,
 * and does the history write on the IO dispatcher.
 */
package wallpaper.local

import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteWallpaperBlock(private val wallpaper: Wallpaper) {

    suspend operator fun invoke() {
        if (WallpapersLocalDataSource.cache.isNotEmpty()) {
            WallpapersLocalDataSource.cache.removeAll {
                it.key == wallpaper.key
            }
        }
        val history = WallpapersLocalDataSource.readHistory()
        // An empty history means nothing is stored, so no write happens.
        if (history.isEmpty()) { return }
        val canSaveList = history.toMutableList()
        canSaveList.removeAll { it.key == wallpaper.key }
        withContext(Dispatchers.IO) {
            deleteFromHistory(canSaveList)
        }
    }

}
