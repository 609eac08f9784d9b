/*
 * One shared builder gathers a question dialog's texts, positive colour and callbacks, and build
 * copies them into a new QuestionDialog before clearing them. All setup calls for one dialog must
 * therefore come before its build, since the builder is a single object. The dialog sets its
 * button listeners once shown, so the negative action can keep it open, and it runs the dismiss
 * callback on every close. showDialog picks a commit that still works after the manager has saved
 * state.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Builds a two-button question dialog: title, negative and positive buttons (the positive one in
 * its own colour), what the negative button does ([negativeAction]; true closes the dialog) and
 * what runs when it closes. build() takes what was set and starts the next dialog afresh.
 */
object DialogManager {
    private var title: String? = null
    private var negativeText: String? = null
    private var positiveText: String? = null
    private var positiveColorRes = 0
    private var onDismiss: (() -> Boolean)? = null
    /**
     * Unlike the other settings, this one is assigned directly rather than through a chained call,
     * but build still clears it.
     */
    var negativeAction: (() -> Boolean)? = null

    fun title(text: String) = apply { title = text }

    fun negativeButton(text: String) = apply { negativeText = text }

    fun positiveButton(text: String) = apply { positiveText = text }

    fun positiveColor(colorRes: Int) = apply { positiveColorRes = colorRes }

    fun dismissCallback(callback: () -> Boolean) = apply { onDismiss = callback }

    /**
     * Copying then clearing means an unset field falls back to null or 0 rather than the last
     * dialog's value; e.g. two builds in a row with title set only before the first give the
     * second no title.
     */
    fun build(): QuestionDialog {
        val dialog = QuestionDialog()
        dialog.title = title
        dialog.negativeText = negativeText
        dialog.positiveText = positiveText
        dialog.positiveColorRes = positiveColorRes
        dialog.negativeAction = negativeAction
        dialog.onDismiss = onDismiss
        title = null
        negativeText = null
        positiveText = null
        positiveColorRes = 0
        negativeAction = null
        onDismiss = null
        return dialog
    }

    class QuestionDialog : DialogFragment() {
        var title: String? = null
        var negativeText: String? = null
        var positiveText: String? = null
        var positiveColorRes = 0
        var negativeAction: (() -> Boolean)? = null
        var onDismiss: (() -> Boolean)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setNegativeButton(negativeText, null)
                .setPositiveButton(positiveText, null)
                .create()
            // AlertDialog buttons exist only once the dialog is shown, and replacing a button's
            // click listener removes its default auto-dismiss, so each button decides here whether
            // the dialog closes.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                    // A missing action counts as true: the dialog closes unless the action returns
                    // false, e.g. an action returning false keeps it open.
                    if (negativeAction?.invoke() != false) dismissAllowingStateLoss()
                }
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                    // A colour of 0 means none was chosen, and the theme's button colour is kept.
                    if (positiveColorRes != 0) setTextColor(ContextCompat.getColor(context, positiveColorRes))
                    setOnClickListener { dismissAllowingStateLoss() }
                }
            }
            return dialog
        }

        override fun onDismiss(dialog: android.content.DialogInterface) {
            super.onDismiss(dialog)
            // Runs on every close, from either button or a cancel; the callback's Boolean result
            // is ignored.
            onDismiss?.invoke()
        }

        fun showDialog(manager: FragmentManager, tag: String) {
            // Once the manager has saved state, show would throw on commit;
            // commitAllowingStateLoss still adds the dialog, at the cost of the transaction not
            // being kept in saved state.
            if (manager.isStateSaved) {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            } else {
                show(manager, tag)
            }
        }
    }
}
