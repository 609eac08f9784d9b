package appexchange

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bralerix.ui.dialog.appexchange.AppExchangeStay

object AppExchangeManager {
    /**
     * Whether the exit offer has been shown on this visit of the main screen; MainActivity.finish
     * clears it.
     */
    @JvmField
    var isExitShown: Boolean = false

    /**
     * The exchange offer for [placement] as a dialog, or null when there is none. The app holds no
     * source of exchange offers (no endpoint or config key names one), so there is none and the
     * caller shows its own exit dialog.
     */
    suspend fun loadDialog(activity: FragmentActivity, stay: AppExchangeStay, placement: String): DialogFragment? {
        if (isExitShown || activity.isFinishing) return null
        return null
    }
}
