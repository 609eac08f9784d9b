package extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Runs [action] on a click, ignoring further clicks for [delayMillis] after it.
 */
fun View.setDelayedClickListener(delayMillis: Int, action: (View) -> Unit) {
    var lastClick = -delayMillis.toLong()
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastClick >= delayMillis) {
            lastClick = now
            action(it)
        }
    }
}
