package logging

import android.content.Context
import android.preference.PreferenceManager

/**
 * Debug switches: the debug log (off in release builds), the advertising id read at start and the
 * consent answer.
 */
object DebugSettings {
    const val TAG = "AdPack"

    @JvmField
    val logTag = TAG

    @JvmField
    var enabled = false

    @JvmStatic
    val isLogEnabled: Boolean
        get() = enabled

    @JvmStatic
    val DEBUG_ENABLED: Boolean
        get() = enabled

    @JvmField
    var advertisingId: String? = null

    /**
     * What the consent form last answered: whether ads may be requested.
     */
    @JvmField
    var debugCanRequestAds = false

    /**
     * A debug switch stored in the default preferences under [key]; off unless set.
     */
    @JvmStatic
    fun isEnabled(context: Context, key: String): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false)
}
