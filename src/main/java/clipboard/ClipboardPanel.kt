package clipboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.applovin.impl.adview.activity.b.h_2
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * The keyboard's clipboard panel: the texts copied while the keyboard runs, newest first. "Clear
 * all" asks through [clearConfirmPopup] before it empties them.
 */
class ClipboardPanel(context: Context) {
    @JvmField
    var clearConfirmPopup: PopupWindow? = null

    @JvmField
    val view: View = LayoutInflater.from(context).inflate(R.layout.keyboard_clipboard, null)

    private val list: LinearLayout = view.findViewById(R.id.clipboard_list)

    init {
        view.findViewById<View>(R.id.clipboard_clear_all).setOnClickListener(h_2(this, 5))
        show()
    }

    fun show() {
        list.removeAllViews()
        clips.forEach { clip -> list.addView(TextView(list.context).apply { text = clip }) }
    }

    /** The confirm popup's "yes": the clipboard list is emptied. */
    fun clearAll() {
        clips.clear()
        show()
        dismissConfirm()
    }

    fun dismissConfirm() {
        clearConfirmPopup?.dismiss()
        clearConfirmPopup = null
    }

    companion object {
        @JvmField
        val clips = ArrayList<String>()

        /** A text was copied: it goes first in the list, once. */
        @JvmStatic
        fun record(text: CharSequence?) {
            if (text.isNullOrEmpty()) return
            clips.remove(text.toString())
            clips.add(0, text.toString())
        }
    }
}
