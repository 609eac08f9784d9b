package wallpaper.detail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import track.TrackEvents
import tracking.TrackerHelper.TrackParams
import wallpaper.local.WallpapersLocalDataSource

/**
 * One page of the wallpaper detail screen: loads the wallpaper's picture and says which button the
 * page shows (2 unlock for a locked wallpaper, 4 apply otherwise).
 */
class WallpaperPreviewViewModel(application: Application) : AndroidViewModel(application) {
    val isLoading = MutableLiveData(false)
    val isError = MutableLiveData<Boolean>()
    val previewWallpaper = MutableLiveData<Wallpaper>()
    val wallpaperContent = MutableLiveData<Wallpaper>()
    val selectedWallpaper = MutableLiveData<Wallpaper>()
    val actionState = MutableLiveData<Int>()
    val actionType: LiveData<Int> = actionState

    /** The wallpaper once its picture is ready. */
    @JvmField
    var wallpaper: Wallpaper? = null

    fun loadInternalWallpaper() {
        show(wallpaper ?: return)
    }

    /** Fetches the full picture; on failure the page shows its error view. */
    suspend fun loadRemote(wallpaper: Wallpaper) {
        isLoading.value = true
        isError.value = false
        val picture = wallpaper.content.imageUrl ?: wallpaper.thumbUrl
        val loaded = withContext(Dispatchers.IO) {
            runCatching { Glide.with(getApplication<Application>()).downloadOnly().load(picture).submit().get() }
                .isSuccess
        }
        isLoading.value = false
        if (!loaded) {
            isError.value = true
            return
        }
        // A wallpaper unlocked before is among the user's wallpapers.
        if (wallpaper.state?.value == 0 && WallpapersLocalDataSource.getUnlockWallpapers().any { it.key == wallpaper.key }) {
            wallpaper.state = State(1)
        }
        this.wallpaper = wallpaper
        show(wallpaper)
    }

    private fun show(wallpaper: Wallpaper) {
        previewWallpaper.value = wallpaper
        wallpaperContent.value = wallpaper
        actionState.value = if (wallpaper.state?.value == 0) 2 else 4
    }

    fun trackClick(arguments: Bundle?, action: String) = trackEvent(arguments, action)

    fun trackShow(arguments: Bundle?, action: String) = trackEvent(arguments, action)

    fun trackAction(arguments: Bundle?, action: String) = trackEvent(arguments, action)

    fun trackEvent(arguments: Bundle?, action: String) {
        TrackEvents.track(
            "wallpaper_detail_page", action,
            TrackParams().put("page_name", arguments?.getString("page_name")).put("key", wallpaper?.key)
        )
    }
}
