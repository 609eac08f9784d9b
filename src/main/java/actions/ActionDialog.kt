package actions

import androidx.fragment.app.DialogFragment

/** A dialog whose action button runs [action] and closes the dialog. */
open class ActionDialog : DialogFragment() {

    var action: (() -> Unit)? = null

    fun performAction() {
        action?.invoke()
        dismissAllowingStateLoss()
    }

    companion object
}
