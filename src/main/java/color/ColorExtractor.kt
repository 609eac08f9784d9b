package color

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A colour taken from an image. */
class ExtractedColor(val color: Int)

/**
 * The colour a picture gives a page's background: the average of its pixels.
 */
object ColorExtractor {

    suspend fun extract(drawable: Drawable): Int = withContext(Dispatchers.Default) {
        val bitmap = drawable.toBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1)
        )
        Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0)
    }

    /** The colour of the image [view] shows; [fallback] (black when null) when it shows nothing. */
    suspend fun extractColor(view: ImageView, fallback: Int?): ExtractedColor =
        ExtractedColor(view.drawable?.let { extract(it) } ?: fallback ?: Color.BLACK)
}
