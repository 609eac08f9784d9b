package config

import logging.DebugSettings

/** Build-wide switches read by logging code. */
object AppConstants {
    /** Development logging, on with debug logging. */
    @JvmStatic
    val DEV: Boolean
        get() = DebugSettings.isLogEnabled

    /** The log level of development logging. */
    @JvmField
    val logLevel = android.util.Log.DEBUG

    /** Development state value; callers only touch it. */
    @JvmField
    val state = 0
}
