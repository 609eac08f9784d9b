package languages

import android.content.Context
import core.AppContextHolder
import utils.ActivityUtils

/** Keyboard language helpers. */
object Utils {
    /** Languages can be added once the app's keyboard is enabled in the system. */
    @JvmStatic
    fun isEnabled(): Boolean = ActivityUtils.isImeEnabled(AppContextHolder.getInstance().context as Context)
}
