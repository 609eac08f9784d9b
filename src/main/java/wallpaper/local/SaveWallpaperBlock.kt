package wallpaper.local

import com.bralerix.data.model.wallpaper.Wallpaper

class SaveWallpaperBlock(private val wallpaper: Wallpaper) {

    suspend operator fun invoke() {
        WallpapersLocalDataSource.saveWallpaper(wallpaper)
        // Dropping the cache makes the next read take the history with this wallpaper in it.
        WallpapersLocalDataSource.cache.clear()
        // Posted even when the save failed, since SaveWallpaperToHistoryBlock catches its own
        // errors.
        WallpapersLocalDataSource.changed.postValue(true)
    }

}
