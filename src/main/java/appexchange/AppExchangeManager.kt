package appexchange

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.remote.ContentClient
import app.remote.dataset.DatasetPage
import com.bralerix.ui.dialog.appexchange.AppContent
import com.bralerix.ui.dialog.appexchange.AppExchangeStay
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

object AppExchangeManager {
    /**
     * Whether the exit offer has been shown on this visit of the main screen; MainActivity.finish
     * clears it.
     */
    @JvmField
    var isExitShown: Boolean = false

    /**
     * The exchange offer for [placement] as a dialog, or null when there is none: the first app
     * that the content server's "appexchange/<placement>" list offers. Its action leaves [activity];
     * with [stay] DEFAULT closing the dialog keeps it open.
     */
    suspend fun loadDialog(activity: FragmentActivity, stay: AppExchangeStay, placement: String): DialogFragment? {
        if (isExitShown || activity.isFinishing) return null
        val type = TypeToken.getParameterized(DatasetPage::class.java, AppContent::class.java).type
        val offer = withContext(Dispatchers.IO) {
            try {
                ContentClient.get<DatasetPage<AppContent>>("appexchange/$placement", mapOf("limit" to 1), type).items?.firstOrNull()
            } catch (e: IOException) {
                null
            }
        } ?: return null
        return AppExchangeDialog().apply {
            appContent = offer
            action = { activity.finish() }
        }
    }
}
