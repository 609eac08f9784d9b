package util

import android.content.Context

object DisplayUtils {
    /** [dp] in pixels on [context]'s display, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = Math.round(dp * context.resources.displayMetrics.density)
}
