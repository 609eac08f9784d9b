package color

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
}
