package utils

import android.content.Context

/** [dp] density-independent pixels in whole pixels, rounded. */
fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
