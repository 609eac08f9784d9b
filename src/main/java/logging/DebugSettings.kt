package logging

import android.content.Context
import android.preference.PreferenceManager

/**
 * Debug switches: the ad log (off in release builds) and the advertising id read at start.
 */
object DebugSettings {
    const val TAG = "AdPack"

    @JvmField
    var enabled = false

    @JvmField
    var advertisingId: String? = null

    /**
     * A debug switch stored in the default preferences under [key]; off unless set.
     */
    @JvmStatic
    fun isEnabled(context: Context, key: String): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false)
}
