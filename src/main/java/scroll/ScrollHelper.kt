package scroll

import com.bralerix.event.app.EventLogger

/** Reports that the user scrolled a theme row of the keyboard menu. */
object ScrollHelper {
    @JvmStatic
    fun onIdle() {
        EventLogger.logEvent("keyboard_menu_theme", "scroll", "event", null)
    }
}
