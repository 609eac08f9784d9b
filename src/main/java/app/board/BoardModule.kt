package app.board

import android.content.Intent
import android.view.View
import android.view.ViewGroup

/**
 * A board that opens inside the keyboard's fun tab: it is created, builds its view into the tab,
 * is resumed while shown, then paused and destroyed when it closes.
 */
abstract class BoardModule {
    /** The board's view while it is open. */
    var moduleView: View? = null

    abstract fun onCreate(intent: Intent)

    abstract fun onCreateView(parent: ViewGroup): View

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {}

    open fun isShowing(): Boolean = moduleView != null

    fun open(parent: ViewGroup, intent: Intent) {
        onCreate(intent)
        val view = onCreateView(parent)
        moduleView = view
        parent.addView(view)
        onResume()
    }

    fun close() {
        val view = moduleView ?: return
        onPause()
        (view.parent as? ViewGroup)?.removeView(view)
        moduleView = null
        onDestroy()
    }

    /**
     * The keyboard's font changed: the suggestions above the keys follow it. They belong to the
     * typing engine, which this build does not hold, so there is nothing to redraw here.
     */
    open fun notifySuggestionsUpdate() {}
}
