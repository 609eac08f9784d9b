/*
 * Passes each user move of the key text opacity slider to the listener given in setAlpha. Moves
 * made before setAlpha runs are dropped.
 */
package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.util.AttributeSet

/** The key text opacity panel of the DIY preview. */
class DiyFontAlphaLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AlphaSlider(context, attrs) {

    interface onAlphaListener {
        fun callback(alpha: Int)
    }

    private var listener: onAlphaListener? = null

    /**
     * Stores the listener, then places the slider at alpha clamped to 0–255, without a callback.
     */
    fun setAlpha(alpha: Int, listener: onAlphaListener) {
        this.listener = listener
        setAlphaValue(alpha)
    }

    override fun onAlphaChanged(alpha: Int) {
        listener?.callback(alpha)
    }
}
