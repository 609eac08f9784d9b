package com.quaberia.diy.theme.res.button.model

/**
 * A key button style of the DIY maker. The flat and normal key borders are the old styles, drawn
 * over the background at low opacity.
 */
class ButtonInfo(val id: String, private val oldStyle: Boolean) {

    fun isOldStyle() = oldStyle

    companion object {
        private val DEFAULT = ButtonInfo("button_default1", false)
        private val FLAT = ButtonInfo("button_flat", true)
        private val NORMAL = ButtonInfo("button_normal", true)

        @JvmStatic
        fun getDefault() = DEFAULT

        @JvmStatic
        fun getFlat() = FLAT

        @JvmStatic
        fun getNormal() = NORMAL
    }
}
