/*
 * RecyclerView holder keeping an item binding, with the binding's root as its view.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding

class ItemViewHolder(
    val binding: ItemBinding

) : RecyclerView.ViewHolder(binding.root) {

    companion object {

    }
}
