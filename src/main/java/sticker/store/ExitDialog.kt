/*
 * Confirmation dialog reporting through Listener: the leave button calls onExit, and any other
 * dismissal, the stay button, back or a tap outside, calls onStay.
 */
package sticker.store

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * Asks before leaving a page whose reward is still pending.
 */
class ExitDialog : DialogFragment() {

    interface Listener {
        fun onExit()
        fun onStay()
    }

    var listener: Listener? = null
    /**
     * Set in the leave handler, which runs before onDismiss, so that dismissal skips onStay; reset
     * afterwards so a later showing starts clear.
     */
    private var exiting = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.appluck_exit_message)
            .setPositiveButton(R.string.appluck_exit_leave) { _, _ ->
                exiting = true
                // listener is a plain field, not saved, so after the fragment is recreated it
                // stays null until set again.
                listener?.onExit()
            }
            .setNegativeButton(R.string.appluck_exit_stay, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!exiting) listener?.onStay()
        exiting = false
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun showDialog(manager: FragmentManager, tag: String) {
        // Skips when already added or after state is saved, since showing then would throw
        // IllegalStateException.
        if (isAdded || manager.isStateSaved) return
        show(manager, tag)
    }
}
