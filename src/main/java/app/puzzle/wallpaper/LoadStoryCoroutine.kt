/*
 * Loads a story template into the view model. It first raises the loading flag. When the template
 * has a thumbnail URL, a thumbnail record is published first. The fully built record then replaces
 * it and the flag is cleared. Both loads run on the IO dispatcher and use the view model's crop
 * rectangle.
 */
package app.puzzle.wallpaper

import com.bralerix.ui.maker.data.InsStoryTemplate
import com.bralerix.ui.maker.ThumbnailLoadCoroutine
import com.bralerix.ui.maker.StoryBuilderCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class LoadStoryCoroutine(
    private val viewModel: PuzzleWallpaperViewModel,
    private val template: InsStoryTemplate
) {
    suspend fun load() {
        viewModel.loadingLiveData.value = true

        template.thumbUrl?.let {
            viewModel.recordLiveData.value =
                withContext(Dispatchers.IO) { ThumbnailLoadCoroutine(it, viewModel.cropRect).load() }
        }

        viewModel.recordLiveData.value =
            withContext(Dispatchers.IO) { StoryBuilderCoroutine(template, viewModel.cropRect).build() }
        // Reached only when the build returns normally.
        viewModel.loadingLiveData.value = false
    }
}
