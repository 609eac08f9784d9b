package manager

import app.cache.AppScope
import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.launch
import wallpaper.local.SaveWallpaperBlock

object WallpaperApplyHelper {
    /**
     * Keeps an unlocked wallpaper in the history of the user's wallpapers, which the wallpaper
     * manager lists.
     */
    fun markUnlocked(wallpaper: Wallpaper?) {
        wallpaper ?: return
        AppScope.launch { SaveWallpaperBlock(wallpaper).invoke() }
    }
}
