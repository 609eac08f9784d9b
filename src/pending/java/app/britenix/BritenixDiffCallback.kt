package app.britenix

import androidx.recyclerview.widget.DiffUtil
import app.model.KaomojiItem

/**
 * Identity is full equality, so an edited item is removed and reinserted, not rebound.
 */
class BritenixDiffCallback : DiffUtil.ItemCallback<KaomojiItem>() {
    override fun areItemsTheSame(oldItem: KaomojiItem, newItem: KaomojiItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: KaomojiItem, newItem: KaomojiItem): Boolean {
        return oldItem == newItem
    }
}
