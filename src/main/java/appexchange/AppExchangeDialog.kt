package appexchange

import androidx.fragment.app.DialogFragment
import com.bralerix.ui.dialog.appexchange.AppContent

/** An exchange offer: its get button opens [appContent]'s store page. */
class AppExchangeDialog : DialogFragment() {

    var appContent: AppContent? = null

    /** The event values that go with this offer's clicks. */
    fun trackExtra(): Map<String, String> = mapOf("gp_url" to (appContent?.gpUrl ?: ""))

    companion object
}
