/*
 * Handles an add-image click by recording the size of the selected image layer, opening the system
 * image picker for any image type, and then reporting a click event. The stored size stays null
 * when nothing is selected or the selection is not an image layer.
 */
package app.puzzle.wallpaper

import android.util.SizeF
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import layer.ImageLayer
import track.EventTracker
import tracking.toEventData
import utils.ViewUtils

class AddImageAction(private val activity: PuzzleWallpaperActivity) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding
        val selectedLayer = binding.photoMakerView.selectedLayer
        activity.selectedLayerSize = if (selectedLayer is ImageLayer) {
            // Width from the first two corners, height from the first and third corner
            val shape = selectedLayer.corners
            val left = shape[0]
            val top = shape[1]
            val right = shape[2]
            // The corners are read as a flat list of coordinates, so for corners
            // 10,20,110,20,110,80 this gives SizeF(110 - 10, 80 - 20) = 100 by 60.
            val bottom = shape[5]
            SizeF(right - left, bottom - top)
        } else null
        ViewUtils.launch(activity.imagePickerLauncher, "image/*")
        // Passing false builds a tracking spec with only the unlock list set and no unlock type.
        EventTracker.reportEvent(
            1,
            "puzzle_edit_page",
            "add_click",
            activity.viewModel.createTrackSpec(false).toEventData()
        )
    }
}
