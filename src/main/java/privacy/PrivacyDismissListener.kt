package privacy

import android.content.DialogInterface

/**
 * Forgets the dialog once it is gone.
 */
class PrivacyDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (PrivacyHelper.privacyDialog === dialog) {
            PrivacyHelper.privacyDialog = null
        }
    }
}
