package com.bralerix.modularization

import com.bralerix.zallerio.model.ZalleRioResouce

/**
 * Writes text in a cool font. A font's preview spells "Font" in its letters, so its first two
 * characters tell where the font's capitals and small letters start; the other letters follow in
 * alphabet order from there. Anything that is not a Latin letter is left as it is.
 */
class ZalleRio private constructor() {

    fun getZalleRioString(text: String, resource: ZalleRioResouce?): String {
        val preview = resource?.mPreview ?: return text
        val codePoints = preview.codePoints().toArray()
        if (codePoints.size < 2) return text
        val upperShift = codePoints[0] - 'F'.code
        val lowerShift = codePoints[1] - 'o'.code
        val builder = StringBuilder()
        text.forEach { c ->
            when (c) {
                in 'A'..'Z' -> builder.appendCodePoint(c.code + upperShift)
                in 'a'..'z' -> builder.appendCodePoint(c.code + lowerShift)
                else -> builder.append(c)
            }
        }
        return builder.toString()
    }

    companion object {
        private val instance = ZalleRio()

        /** The font whose detail screen is open, for the other modules; null when none is. */
        @JvmStatic
        var zalleRioDetailResource: ZalleRioResouce? = null

        @JvmStatic
        fun getInstance(): ZalleRio = instance
    }
}
