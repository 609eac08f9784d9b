/*
 * Builds the exit prompt as an AlertDialog whose buttons get null handlers, so cancel only
 * dismisses.
 */
package exit

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ikeyboard.theme.aesthetic.butterfly.R

/** The exit prompt; its yes button finishes the host activity, its cancel keeps it. */
class ExitPopFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.exit_pop_message)
            .setPositiveButton(R.string.dialog_yes, null)
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()

    override fun onStart() {
        // getButton works only after super.onStart() shows the dialog; a listener set on the
        // button itself replaces the builder's auto-dismiss.
        super.onStart()
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(com.applovin.impl.adview.activity.b.h_2(this, 9))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
