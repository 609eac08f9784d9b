package palette

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A colour taken from an image. */
class ExtractedColor(val color: Int)

/**
 * The average colour of the image the view shows, worked out off the main thread; [fallback]
 * (black when null) when the view shows nothing.
 */
suspend fun extractColor(view: ImageView, fallback: Int?): ExtractedColor {
    val drawable = view.drawable ?: return ExtractedColor(fallback ?: Color.BLACK)
    val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
    drawable.mutate().setBounds(0, 0, 8, 8)
    drawable.draw(Canvas(bitmap))
    return withContext(Dispatchers.Default) {
        var r = 0
        var g = 0
        var b = 0
        val pixels = IntArray(64)
        bitmap.getPixels(pixels, 0, 8, 0, 0, 8, 8)
        for (p in pixels) {
            r += Color.red(p)
            g += Color.green(p)
            b += Color.blue(p)
        }
        ExtractedColor(Color.rgb(r / 64, g / 64, b / 64))
    }
}
