package util

import android.content.Context

/** App-wide helpers: dp conversion, emoji from code points, and the current entry source. */
object AppUtils {

    /** Where the user entered the current flow from (e.g. "keyboard_textart_add"). */
    @JvmField
    var entrySource: String = ""

    @JvmStatic
    fun dp(context: Context, value: Float): Int =
        (value * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * The emoji whose code point is [hex]; with [variant] >= 0 the code point [variant] follows it
     * (e.g. a variation selector).
     */
    @JvmStatic
    fun emoji(hex: String, variant: Int): String {
        val builder = StringBuilder().appendCodePoint(hex.toInt(16))
        if (variant >= 0) builder.appendCodePoint(variant)
        return builder.toString()
    }
}
