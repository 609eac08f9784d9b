package privacy

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import analytics.Analytics

/**
 * Agree: stores "isAgree" so the dialog does not come back, and closes it.
 */
class PrivacyAgreeListener(private val isRegionEU: Boolean, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isAgree", true).apply()
        Analytics.agreed = true
        Analytics.logEvent(activity, if (isRegionEU) "eu_privacy_pop" else "privacy_pop", "agree_click")
        PrivacyHelper.privacyDialog?.dismiss()
    }
}
