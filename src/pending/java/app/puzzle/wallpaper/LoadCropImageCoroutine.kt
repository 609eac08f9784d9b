package app.puzzle.wallpaper

import android.content.Context
import android.net.Uri
import event.Event
import kotlinx.coroutines.withContext
import sr.q0_2

class LoadCropImageCoroutine(
    private val viewModel: PuzzleWallpaperViewModel,
    private val context: Context,
    private val uri: Uri
) {
    /**
     * Must run on the main thread because the LiveData value is set directly.
     */
    suspend fun load() {
        // Only the decode runs on the other dispatcher.
        val bitmap = withContext(q0_2.b) { CropImageFetcher(context, uri).fetch() }
        // A failed decode posts no event.
        if (bitmap == null) {
            return
        }
        viewModel.cropBitmapLiveData.value = Event(bitmap)
    }
}
