/*
 * A ClickableSpan placed in the dialog text. A click opens the policy URL string resource with an
 * ACTION_VIEW intent.
 */
package privacy

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * The "Privacy Policy" link in the dialog: opens the policy page in the browser.
 */
class PrivacyLinkSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url)))
        // When no app can open the link, the exception is printed and nothing else happens.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Keeps the default link styling from super and then forces an underline.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
