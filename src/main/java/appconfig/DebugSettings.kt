package appconfig

import android.util.Log

/**
 * Debug switches. Debug logging is on when the "KeyboardTheme" log tag is loggable at DEBUG
 * (`adb shell setprop log.tag.KeyboardTheme DEBUG`).
 */
object DebugSettings {
    const val TAG = "KeyboardTheme"

    @JvmField
    val logTag = TAG

    @JvmField
    val tag = TAG

    @JvmStatic
    val isLogEnabled: Boolean
        get() = Log.isLoggable(TAG, Log.DEBUG)

    @JvmStatic
    val enabled: Boolean
        get() = isLogEnabled

    @JvmStatic
    val DEBUG_ENABLED: Boolean
        get() = isLogEnabled

    /** Whether the consent flow last allowed ad requests. */
    @JvmField
    var debugCanRequestAds = false
}
