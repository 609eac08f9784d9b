package extensions

import android.view.View

object ViewClicks {
    /**
     * Runs [action] with the view on each click of [view].
     */
    @JvmStatic
    fun click(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }
}
