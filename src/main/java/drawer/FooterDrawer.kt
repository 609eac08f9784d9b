package drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * Draws the "More" hint in the space a drag container opens past the end of its row.
 */
class FooterDrawer(private val style: DiyDownloadDialog) {

    /** Draws the hint centred in the [width] x [height] area that starts at [left]. */
    fun draw(canvas: Canvas, left: Float, width: Float, height: Float) {
        if (width <= 0f) return
        val paint = style.paint
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(style.text, left + width / 2f, y, paint)
    }

    /** The hint's text and paint, taken from the app's resources. */
    class DiyDownloadDialog(context: Context) {
        val text: String = context.getString(R.string.download_recommend_more)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.download_recommend_footer)
            textSize = 12f * context.resources.displayMetrics.scaledDensity
            textAlign = Paint.Align.CENTER
        }
    }
}
