/*
 * Shows one exchange offer as a dialog. When its view is created, it marks the exit offer as
 * shown, fills the title and icon from appContent, and wires the two buttons. appContent is read
 * at that point, so it has to be set before the dialog is shown.
 */
package appexchange

import actions.ActionDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.applovin.impl.a.a.b_2
import com.bralerix.ui.dialog.appexchange.AppContent
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R

/** An exchange offer: its get button opens [appContent]'s store page, its exit button runs the action. */
class AppExchangeDialog : ActionDialog() {

    var appContent: AppContent? = null

    /** The event values that go with this offer's clicks. */
    fun trackExtra(): Map<String, String> = mapOf("gp_url" to (appContent?.gpUrl ?: ""))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_app_exchange, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set as soon as the view exists, so AppExchangeManager.loadDialog returns
        // null for later requests while it stays true.
        AppExchangeManager.isExitShown = true
        view.findViewById<TextView>(R.id.tv_app_title).text = appContent?.title
        Glide.with(this).load(appContent?.icon).into(view.findViewById<ImageView>(R.id.iv_app_icon))
        view.findViewById<View>(R.id.btn_get).setOnClickListener(b_2(this, 11))
        view.findViewById<View>(R.id.btn_exit).setOnClickListener(b_2(this, 16))
    }

    companion object
}
