/*
 * Applies an image file as the device wallpaper off the main thread and reports progress, success
 * and a missing image through LiveData that the dialog observes. apply sets loading, converts the
 * Uri to a File and runs WallpaperHelper on the IO dispatcher. Results and errors are wrapped in
 * Event so that each is handled once.
 */
package ui.puzzle.set

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wallpaper.WallpaperHelper
import java.io.File

/**
 * A view model used to apply the solid  wallpaper
 */
class PuzzleSetWallpaperViewModel : ViewModel() {
    private val _loading = MutableLiveData<Boolean>()

    /**
     * Whether the wallpaper is being applied.
     */
    val loading: LiveData<Boolean> = _loading

    private val _result = MutableLiveData<Event<Int>>()

    /**
     * the type of wallpaper has been set
     */
    val resultLive: LiveData<Event<Int>> = _result

    private val _error = MutableLiveData<Event<Unit>>()

    /**
     * Sent when there is no image to apply.
     */
    val errorLive: LiveData<Event<Unit>> = _error

    /**
     * Catches any exception from toFile or WallpaperHelper and clears loading without posting a
     * result or an error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _loading.value = false
    }

    fun apply(context: Context, imageUri: Uri?, wallpaperFlag: Int?) {
        // Set before the launch so the buttons hide as soon as a click happens.
        _loading.value = true
        viewModelScope.launch(exceptionHandler) {
            // A null Uri stops here with an error event. A Uri without a file scheme makes toFile
            // throw, which goes to exceptionHandler.
            val imageFile = imageUri?.toFile() ?: run {
                _loading.value = false
                _error.value = Event(Unit)
                return@launch
            }
            setSolidWallpaper(context, imageFile, wallpaperFlag)
            _loading.value = false
        }
    }

    private suspend fun setSolidWallpaper(
        context: Context, imageFile: File, wallpaperFlag: Int?
    ) {
        // 模式为空，默认壁纸和锁屏都有设置
        withContext(Dispatchers.IO) {
            WallpaperHelper.setWallpaper(context, imageFile, wallpaperFlag)
        }
        // Runs back on the main dispatcher after withContext returns. A null flag is sent as 0,
        // which the dialog reports as "both".
        _result.value = Event(wallpaperFlag ?: 0)
    }
}
