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

    /** A click listener that runs [action] with the clicked view. */
    class ClickListener(private val action: (View) -> Unit) : View.OnClickListener {
        override fun onClick(v: View) = action(v)
    }
}
