/*
 * Decodes the image at a URI on the Default dispatcher and publishes it to the view model as a
 * one-shot event; a failed decode publishes nothing.
 */
package app.puzzle.wallpaper

import android.content.Context
import android.net.Uri
import event.Event
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class LoadCropImageCoroutine(
    private val viewModel: PuzzleWallpaperViewModel,
    private val context: Context,
    private val uri: Uri
) {
    suspend fun load() {
        val bitmap = withContext(Dispatchers.Default) { CropImageFetcher(context, uri).fetch() }
        if (bitmap == null) {
            return
        }
        // Setting value directly requires this to resume on the main thread.
        viewModel.cropBitmapLiveData.value = Event(bitmap)
    }
}
