package util

import android.content.Context

/** The screen's height in pixels. */
fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels
