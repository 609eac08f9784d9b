package listdialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

/** A dialog that lists actions; each row is an [ItemHolder]. */
class ListDialog : DialogFragment() {

    /** One row: a click runs the row's action. */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
