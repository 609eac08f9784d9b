package common

import android.os.SystemClock
import android.view.View

/**
 * Sets [listener] as the view's click listener, ignoring clicks that come within [interval] ms of
 * the last one handled.
 */
fun View.setOnSingleClickListener(interval: Long = 500L, listener: View.OnClickListener) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            listener.onClick(it)
        }
    }
}
