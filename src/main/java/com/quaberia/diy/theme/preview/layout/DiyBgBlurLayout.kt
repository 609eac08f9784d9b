package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar

/**
 * The background blur panel of the DIY preview: a slider from no blur to [MAX_BLUR]. Moving it
 * tells [blurListener] the new blur.
 */
class DiyBgBlurLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnBlurChangedListener {
        fun onBlurChanged(blur: Float)
    }

    var blurListener: OnBlurChangedListener? = null
    private var blur = 0f
    private val seekBar = SeekBar(context).apply { max = MAX_BLUR.toInt() }

    init {
        orientation = HORIZONTAL
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    blur = progress.toFloat()
                    blurListener?.onBlurChanged(blur)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    fun setBlur(value: Float) {
        blur = value.coerceIn(0f, MAX_BLUR)
        updateBlurView(false)
    }

    /** Moves the slider to the current blur. */
    fun updateBlurView(animate: Boolean) {
        seekBar.progress = blur.toInt()
    }

    companion object {
        const val MAX_BLUR = 25f
    }
}
