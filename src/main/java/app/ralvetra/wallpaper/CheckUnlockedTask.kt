/*
 * Sets the detail view model's status to 3 when the locally stored wall contents include its pack
 * content, and to 1 otherwise.
 */
package app.ralvetra.wallpaper

import wallpaper.local.RalveTraWallpaperLocalDataSource

class CheckUnlockedTask(private val viewModel: RalveTraWallpaperDetailViewModel) {
    suspend operator fun invoke()  {
        if (RalveTraWallpaperLocalDataSource.loadWallContents().contains(viewModel.packContent)) {
            viewModel.statusLiveData.value = 3
        } else {
            viewModel.statusLiveData.value = 1
        }
    }
}
