package wallpaper.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.remote.wallpaper.WallpaperRemoteDataSource
import com.bralerix.data.model.wallpaper.Wallpaper
import event.Event

/**
 * The way from a wallpaper detail page to the result page of more wallpapers: once more are found,
 * a guide points to it; when the guide goes, the "find more" button slides in.
 */
class ResultViewModel : ViewModel() {
    /** Where the detail screen was opened from; 4 is the result page itself. */
    var entryFrom: Int? = null
    var wallpaper: Wallpaper? = null

    var guideShowing = false
    val guideEvent = MutableLiveData<Event<Boolean>>()
    val guideVisible: LiveData<Boolean> = guideEvent.map { it.peekContent() }

    private val slideInState = MutableLiveData<Event<Unit>>()
    val slideInEvent: LiveData<Event<Unit>> = slideInState

    suspend fun loadResult(wallpaper: Wallpaper) {
        // Opened from the result page, there is no way back to it.
        if (entryFrom == ENTRY_RESULT_PAGE) return
        // The result page lists the server's first category, as the wallpaper tab shows it first.
        val category = WallpaperRemoteDataSource.getFirstCategory() ?: return
        val more = WallpaperRemoteDataSource.getWallpapers(category, 0, 1)
        if (more.isNullOrEmpty() || this.wallpaper != wallpaper) return
        guideShowing = true
        guideEvent.value = Event(true)
    }

    fun onGuideHidden() {
        slideInState.value = Event(Unit)
    }

    private companion object {
        const val ENTRY_RESULT_PAGE = 4
    }
}
