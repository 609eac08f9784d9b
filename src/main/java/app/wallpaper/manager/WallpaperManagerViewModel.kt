/*
 * Builds the wallpaper manager list from two local sources and handles deletions. fetchWallpapers
 * puts pack items ahead of unlocked history items and publishes them along with an empty flag.
 * deleteWallpaper drops the entry from the published list at once, then deletes it from whichever
 * source owns it. All LiveData writes use value, so these methods run on the main thread.
 */
package app.wallpaper.manager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import com.bralerix.data.model.wallpaper.toManagerItems
import com.bralerix.data.model.wallpaper.toPackManagerItems
import kotlinx.coroutines.launch
import wallpaper.local.RalveTraWallpaperLocalDataSource
import wallpaper.local.WallpapersLocalDataSource

class WallpaperManagerViewModel : ViewModel() {
    val wallpapers = MutableLiveData<List<WallpaperManagerItem>>()
    /**
     * This is the same LiveData object as wallpapers, not a copy, so a write to either name
     * notifies the observers of both.
     */
    val wallpaperItems = wallpapers
    val emptyState = MutableLiveData<Boolean>()
    val showEmpty = emptyState

    /**
     * Returns the launched Job; overlapping fetches each publish their result, and the last one to
     * finish wins.
     */
    fun fetchWallpapers() = viewModelScope.launch {
        val packs = RalveTraWallpaperLocalDataSource.loadWallContents()
        val history = WallpapersLocalDataSource.getUnlockWallpapers()
        val items = ArrayList<WallpaperManagerItem>()
        items.addAll(packs.toPackManagerItems())
        items.addAll(history.toManagerItems())
        // Replaced on every fetch, so wallpapers removed elsewhere leave the list too.
        this@WallpaperManagerViewModel.wallpapers.value = items
        this@WallpaperManagerViewModel.emptyState.value = items.isEmpty()
    }

    fun deleteWallpaper(wallpaper: Wallpaper) {
        // With no list published yet this returns early, and nothing is deleted from storage
        // either.
        val wallpapers = this.wallpapers.value ?: return
        val newWallpapers = wallpapers.toMutableList()
            .apply { removeAll { it.wallpaper.key == wallpaper.key } }
        this.wallpapers.value = newWallpapers
        this.emptyState.value = newWallpapers.isEmpty()
        // Pack wallpapers are deleted inside a coroutine; all others go through a direct call.
        if (wallpaper.isPack()) {
            viewModelScope.launch {
                RalveTraWallpaperLocalDataSource.deleteWallpaper(wallpaper)
            }
        } else {
            WallpapersLocalDataSource.deleteWallpaper(wallpaper)
        }
    }

}
