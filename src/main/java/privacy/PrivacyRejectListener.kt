package privacy

import android.app.Activity
import android.view.View
import analytics.Analytics

/**
 * Reject (outside the EU only): closes the dialog without storing agreement, so it shows again on
 * the next visit.
 */
class PrivacyRejectListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent(activity, "privacy_pop", "reject_click")
        PrivacyHelper.privacyDialog?.dismiss()
    }
}
