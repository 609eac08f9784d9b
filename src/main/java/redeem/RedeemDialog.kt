package redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import appexchange.AppExchangeManager
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * The exit offer shown on back when there is no app-exchange offer: exit leaves the app, stay
 * closes the dialog.
 */
class RedeemDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_redeem, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppExchangeManager.isExitShown = true
        view.findViewById<TextView>(R.id.btn_exit).setOnClickListener {
            dismissAllowingStateLoss()
            activity?.finish()
        }
        view.findViewById<TextView>(R.id.btn_stay).setOnClickListener { dismissAllowingStateLoss() }
    }
}
