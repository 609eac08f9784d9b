package click

import android.view.View
import extensions.setDelayedClickListener

/** Runs [action] on a click, ignoring the clicks that follow within half a second. */
fun View.singleClick(action: (View) -> Unit) = setDelayedClickListener(500, action)
