/*
 * Draws one dot per banner, with a radius of 3dp and 6dp gaps, in a row from the left. Only the
 * dot at selectedPosition gets the selected colour. Setting count measures and draws again, while
 * setting selectedPosition only redraws.
 */
package com.bralerix.ui.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ikeyboard.theme.aesthetic.butterfly.R

/** The dots under the home slideshow banner: one per banner, the shown one highlighted. */
class HomeBannerIndicator(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 3f * resources.displayMetrics.density
    private val gap = 6f * resources.displayMetrics.density
    private val normalColor = ContextCompat.getColor(context, R.color.home_banner_dot)
    private val selectedColor = ContextCompat.getColor(context, R.color.home_banner_dot_selected)
    var count = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    var selectedPosition = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored. At density 2 with 3 dots, the width is 3*12 + 2*12 = 60,
        // plus 1 = 61px, and the height is 13px; the extra pixel covers the truncation to Int.
        val width = if (count == 0) 0 else (count * 2 * radius + (count - 1) * gap).toInt() + 1
        setMeasuredDimension(width, (radius * 2).toInt() + 1)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == selectedPosition) selectedColor else normalColor
            // Centres step by one diameter plus the gap. A selectedPosition outside 0 until count
            // highlights no dot.
            canvas.drawCircle(radius + i * (2 * radius + gap), radius, radius, paint)
        }
    }
}
