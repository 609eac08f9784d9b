/*
 * A Drawable that draws a stroked rounded rectangle, inset by half the stroke width so the whole
 * stroke stays inside the bounds. The gradient is rebuilt on every draw, so it follows changes to
 * the bounds. Setting the colours or the radius invalidates the drawable, so it redraws.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * A rounded frame of [strokeWidth] pixels, coloured by a left-to-right gradient of
 * [gradientColors]; [spacing] is the corner radius in pixels.
 */
class GradientBackgroundDrawable(private val strokeWidth: Int) : Drawable() {
    var gradientColors: IntArray = intArrayOf()
        set(value) {
            field = value
            invalidateSelf()
        }
    var spacing = 0
        set(value) {
            field = value
            invalidateSelf()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        // Fewer than two colours draw nothing, since LinearGradient needs at least two colours
        // when no positions are given.
        if (gradientColors.size < 2) return
        val half = strokeWidth / 2f
        // A stroke 4 px wide on bounds 0 to 100 gives a rect from 2 to 98, the stroke's centre
        // line.
        rect.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half)
        paint.strokeWidth = strokeWidth.toFloat()
        // The gradient runs horizontally across the rect; CLAMP holds the end colours beyond it.
        paint.shader = LinearGradient(rect.left, 0f, rect.right, 0f, gradientColors, null, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, spacing.toFloat(), spacing.toFloat(), paint)
    }

    /**
     * The alpha is applied to the paint, so it scales the whole gradient stroke.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
