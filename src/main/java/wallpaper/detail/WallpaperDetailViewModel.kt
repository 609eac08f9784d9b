package wallpaper.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.wallpaper.Wallpaper

/**
 * The wallpapers the detail screen pages through, and the one it opened on.
 */
class WallpaperDetailViewModel : ViewModel() {
    val wallpaperList = MutableLiveData<List<Wallpaper>>()
    val wallpapers: LiveData<List<Wallpaper>> = wallpaperList

    /** Index of the opened wallpaper in the list; -1 when it is not in it. */
    var selectedIndex = 0
}
