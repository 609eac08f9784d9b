package logging

import android.content.Context
import android.preference.PreferenceManager

/**
 * Debug switches: the ad log (off in release builds), the advertising id read at start and the
 * consent answer.
 */
object DebugSettings {
    const val TAG = "AdPack"

    @JvmField
    var enabled = false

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
