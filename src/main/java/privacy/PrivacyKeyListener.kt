package privacy

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back on the dialog, which is not cancelable: in the EU, where the dialog must be agreed to, it
 * leaves the app; elsewhere it closes the dialog as reject does.
 */
class PrivacyKeyListener(private val isRegionEU: Boolean, private val activity: Activity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event?.action == KeyEvent.ACTION_UP) {
            dialog?.dismiss()
            if (isRegionEU) {
                activity.finish()
            }
        }
        return true
    }
}
