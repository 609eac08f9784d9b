package layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF

/**
 * A picture slot of a photo maker record. [area] is its place as fractions of the maker view;
 * [corners] are its four corners in view pixels (top-left, top-right, bottom-right, bottom-left,
 * as flat x,y pairs) once [updateSize] has run. Without a bitmap it shows as a plain slot.
 */
class ImageLayer(private val area: RectF, var bitmap: Bitmap? = null) {
    var imageReplaced = false
    val corners = FloatArray(8)
    private val matrix = Matrix()
    private val slotPaint = Paint().apply { color = 0xFFB0BEC5.toInt() }

    fun updateSize(width: Int, height: Int) {
        val l = area.left * width
        val t = area.top * height
        val r = area.right * width
        val b = area.bottom * height
        floatArrayOf(l, t, r, t, r, b, l, b).copyInto(corners)
        reset()
    }

    /** Fits the bitmap to the slot again, centred and cropped. */
    fun reset() {
        val image = bitmap ?: return
        val w = corners[2] - corners[0]
        val h = corners[5] - corners[1]
        val scale = maxOf(w / image.width, h / image.height)
        matrix.setScale(scale, scale)
        matrix.postTranslate(corners[0] + (w - image.width * scale) / 2, corners[1] + (h - image.height * scale) / 2)
    }

    fun contains(x: Float, y: Float): Boolean = x >= corners[0] && x < corners[2] && y >= corners[1] && y < corners[5]

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(corners[0], corners[1], corners[2], corners[5])
        val image = bitmap
        if (image == null) canvas.drawRect(corners[0], corners[1], corners[2], corners[5], slotPaint)
        else canvas.drawBitmap(image, matrix, null)
        canvas.restore()
    }
}
