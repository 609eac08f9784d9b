/*
 * A RecyclerView holder that keeps the item binding next to its root view.
 */
package app.zallerio.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemZalleRioBinding

class ZalleRioViewHolder(val binding: ItemZalleRioBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object
}
