package callback

import com.bralerix.ui.PartnerWebPageActivity
import sticker.store.ExitDialog

/**
 * The partner page's answer to its exit dialog: leave, or go on counting down.
 */
class ExitDialogListener(private val activity: PartnerWebPageActivity) : ExitDialog.Listener {
    override fun onExit() {
        activity.finish()
    }

    override fun onStay() {
        activity.timeManager.setPaused(false)
    }
}
