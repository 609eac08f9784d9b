/*
 * Puts a new bitmap into the image layer currently selected in the photo maker view and refreshes
 * the view. Nothing happens when there is no selection or the selection is not an image layer.
 */
package app.puzzle.wallpaper

import android.graphics.Bitmap
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import layer.ImageLayer

class BitmapApplier(private val activity: PuzzleWallpaperActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val photoMakerView = activity.binding.photoMakerView
        val selectedLayer = photoMakerView.selection?.layer

        if (selectedLayer is ImageLayer) {
            selectedLayer.bitmap = bitmap
            selectedLayer.imageReplaced = true
            // After the reset, the layer is fitted to the view's current width and height, the
            // view is redrawn, and any onChanged listener is notified.
            selectedLayer.reset()
            selectedLayer.updateSize(photoMakerView.width, photoMakerView.height)
            photoMakerView.invalidate()
            photoMakerView.onChanged?.invoke()
        }
    }
}
