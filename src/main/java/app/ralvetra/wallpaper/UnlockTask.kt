/*
 * Stores the view model's pack content as unlocked by running UnlockWallPackContentBlock on the IO
 * dispatcher, and suspends until it finishes.
 */
package app.ralvetra.wallpaper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallpaper.local.UnlockWallPackContentBlock

class UnlockTask(private val viewModel: RalveTraWallpaperDetailViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO, UnlockWallPackContentBlock(viewModel.packContent))
    }
}
