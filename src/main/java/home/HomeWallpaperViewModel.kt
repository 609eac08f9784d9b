package home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.Item

/**
 * The wallpaper paging of a page: the wallpapers of the page last handed over, and whether a page
 * is loading.
 */
class HomeWallpaperViewModel : ViewModel() {
    val pageData = MutableLiveData<List<Item>>()
    val pageState = MutableLiveData<Boolean>()
}
