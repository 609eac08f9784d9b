/*
 * Holds an inflated action row plus the listener that PreviewAdapter wires its clicks to.
 */
package app.designer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemZalleRioActionBinding

class ActionViewHolder(
    val binding: ItemZalleRioActionBinding,
    val listener: PreviewListener?,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The listener is fixed at creation, so reassigning the adapter's listener later does not
         * reach holders that already exist.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: PreviewListener?): ActionViewHolder {
            val binding =
                ItemZalleRioActionBinding.inflate(inflater, parent, false)
            return ActionViewHolder(binding, listener)
        }
    }
}
