package color

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/** Colour helpers of the keyboard preview. */
object ColorUtils {
    /** [color] with its alpha replaced by [alpha] (0..255). */
    @JvmStatic
    fun withAlpha(alpha: Int, color: Int): Int = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))

    /** [color] with its alpha replaced by [alpha] (0..1). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Int): Int = withAlpha((alpha * 255).toInt().coerceIn(0, 255), color)

    /** The drawable [resId] as a bitmap drawn in [color]; null when it is not a bitmap. */
    @JvmStatic
    fun tintBitmap(resources: Resources, resId: Int, color: Int): Bitmap? {
        val source = BitmapFactory.decodeResource(resources, resId) ?: return null
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        return result
    }
}
