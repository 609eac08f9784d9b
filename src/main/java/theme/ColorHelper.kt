package theme

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.graphics.ColorUtils

/** Colour states for the app's buttons. */
object ColorHelper {
    /** [color] when enabled, the same colour at 40 % when disabled. */
    @JvmStatic
    fun getStateColor(context: Context, color: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(ColorUtils.setAlphaComponent(color, 0x66), color)
    )
}
