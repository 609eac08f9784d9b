/*
 * Builds one round swatch per colour in COLORS, each tagged with its colour. select redraws every
 * swatch and outlines the picked one thickly. A tap selects its swatch and tells the listener,
 * while setTextColor selects without calling back.
 */
package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The key text colour panel of the DIY preview: a row of colour swatches; the picked one is
 * outlined, and a tap tells the listener its colour.
 */
class DiyFontColorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface onColorListener {
        fun callback(color: Int)
    }

    private var listener: onColorListener? = null
    private var selected = Color.WHITE
    /**
     * 32 dp in pixels. The swatch gap is a quarter of it and the picked outline an eighth: at
     * density 2.625 that gives 84, 21 and 10 px.
     */
    private val size = (32 * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
        for (color in COLORS) {
            addView(View(context).apply {
                tag = color
                setOnClickListener {
                    select(color)
                    listener?.callback(color)
                }
            }, LayoutParams(size, size).apply { marginEnd = size / 4 })
        }
        select(selected)
    }

    fun setTextColor(color: Int, listener: onColorListener) {
        this.listener = listener
        select(color)
    }

    private fun select(color: Int) {
        selected = color
        for (i in 0 until childCount) {
            val swatch = getChildAt(i)
            val swatchColor = swatch.tag as Int
            swatch.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(swatchColor)
                // A colour that is not in COLORS leaves every swatch with the thin outline, yet it
                // is still kept in selected.
                setStroke(if (swatchColor == color) size / 8 else 1, Color.GRAY)
            }
        }
    }

    companion object {
        private val COLORS = intArrayOf(
            Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA
        )
    }
}
