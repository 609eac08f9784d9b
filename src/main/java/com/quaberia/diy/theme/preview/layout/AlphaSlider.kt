/*
 * Wraps a SeekBar from 0 to 255 in a horizontal row. Subclasses hear about user moves through
 * onAlphaChanged and place the bar with setAlphaValue.
 */
package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar

/** A slider over an alpha from 0 to 255 that reports each move the user makes. */
abstract class AlphaSlider(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val seekBar = SeekBar(context).apply { max = 255 }

    init {
        orientation = HORIZONTAL
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are reported, so moving the bar from setAlphaValue does not call
                // onAlphaChanged back.
                if (fromUser) onAlphaChanged(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    abstract fun onAlphaChanged(alpha: Int)

    fun setAlphaValue(alpha: Int) {
        // Out-of-range input is clamped: 300 shows as 255 and -5 as 0.
        seekBar.progress = alpha.coerceIn(0, 255)
    }
}
