package appconfig

import android.util.Log

/**
 * Debug switches. Debug logging is on when the "KeyboardTheme" log tag is loggable at DEBUG
 * (`adb shell setprop log.tag.KeyboardTheme DEBUG`).
 */
object DebugSettings {
    @JvmField
    val logTag = "KeyboardTheme"

    @JvmStatic
    val isLogEnabled: Boolean
        get() = Log.isLoggable(logTag, Log.DEBUG)

    /** Whether the consent flow last allowed ad requests. */
    @JvmField
    var debugCanRequestAds = false
}
