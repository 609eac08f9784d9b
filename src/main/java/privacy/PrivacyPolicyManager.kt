package privacy

import android.content.Context
import android.preference.PreferenceManager

/**
 * The app's own privacy dialog, shown by the main screen while "can_show_privacy" is set and the
 * user has not agreed. Consent gathered through the consent form lets it show again.
 */
object PrivacyPolicyManager {
    fun showInnerPrivacy(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean("can_show_privacy", true)
            .apply()
    }
}
