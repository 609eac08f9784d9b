/*
 * Installs a loaded record into the photo maker view. When the view has already been laid out, its
 * layers are fitted to the view's size. A copy of the layer list is then passed to the view, which
 * is redrawn, and the change listener is notified.
 */
package app.puzzle.wallpaper

import com.bralerix.ui.maker.PhotoMakerRecord
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

class RecordApplier(private val activity: PuzzleWallpaperActivity) :
    (PhotoMakerRecord) -> Unit {
    override fun invoke(record: PhotoMakerRecord) {
        val photoMakerView = activity.binding.photoMakerView
        photoMakerView.record = record

        // Before the first layout the view's width and height are not yet meaningful, so sizing is
        // skipped then.
        if (photoMakerView.isLaidOut) {
            photoMakerView.record?.layers?.forEach { it.updateSize(photoMakerView.width, photoMakerView.height) }
        }

        // toList gives the view its own list, so later changes to record.layers do not change what
        // the view holds.
        photoMakerView.updateLayers(record.layers.toList())
        photoMakerView.invalidate()

        photoMakerView.onChanged?.invoke()
    }
}
