package common

import android.view.View
import extensions.setDelayedClickListener

/**
 * Sets [listener] as the view's click listener, ignoring clicks that come within [interval] ms of
 * the last one handled.
 */
fun View.setOnSingleClickListener(interval: Long = 500L, listener: View.OnClickListener) =
    setDelayedClickListener(interval.toInt()) { listener.onClick(it) }
