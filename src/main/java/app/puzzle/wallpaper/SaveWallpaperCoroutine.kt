/*
 * Writes the bitmap to a file on the IO dispatcher. Back on the calling context, it sets progress
 * to 100 and then publishes either a failure event, when no URI came back, or the saved URI.
 */
package app.puzzle.wallpaper

import android.graphics.Bitmap
import event.Event
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SaveWallpaperCoroutine(private val viewModel: PuzzleWallpaperViewModel, private val bitmap: Bitmap) {
    suspend fun save() {
        val uri = withContext(Dispatchers.IO) { SaveWallpaperToFileCoroutine(bitmap).save() }
        // Progress reaches 100 before the outcome is published, for success and failure alike.
        viewModel.progressLiveData.value = 100
        if (uri == null) {
            viewModel.resultLiveData.value = Event(true)
        } else {
            viewModel.savedUriLiveData.value = uri
        }
    }
}
