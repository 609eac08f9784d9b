package viewclick

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, ignoring clicks within [interval] ms of the last one run. */
fun View.clickThrottle(interval: Long = 800L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            action(it)
        }
    }
}
