package home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the home lists. The click tables read its position at click time.
 */
open class HomeBindingFragment(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /** Puts the row back in its default state: neither selected nor activated. */
        @JvmStatic
        fun registerDefaultPlugState(holder: HomeBindingFragment) {
            holder.itemView.isSelected = false
            holder.itemView.isActivated = false
        }
    }
}
