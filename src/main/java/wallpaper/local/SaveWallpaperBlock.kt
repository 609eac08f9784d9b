package wallpaper.local

import com.bralerix.data.model.wallpaper.Wallpaper

class SaveWallpaperBlock(private val wallpaper: Wallpaper) {

    suspend operator fun invoke() {
        WallpapersLocalDataSource.saveWallpaper(wallpaper)
        // Posted even when the save failed, since SaveWallpaperToHistoryBlock catches its own
        // errors.
        WallpapersLocalDataSource.changed.postValue(true)
    }

}
