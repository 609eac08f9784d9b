package guarded

import androidx.fragment.app.DialogFragment

/** A dialog that its close button shuts only while [canDismiss] answers true. */
class GuardedDialog : DialogFragment() {

    companion object {
        /** Asked on each close click; shared by every instance. Null keeps the dialog open. */
        @JvmField
        var canDismiss: (() -> Boolean)? = null
    }
}
