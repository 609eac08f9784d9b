package clipboard

import android.widget.PopupWindow

/** The keyboard's clipboard panel; [clearConfirmPopup] asks before clearing all clips. */
class ClipboardPanel {
    @JvmField
    var clearConfirmPopup: PopupWindow? = null
}
