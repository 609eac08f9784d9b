/*
 * Compares BritenixItem entries for ListAdapter diffing, using equals for both checks, so any
 * changed item is treated as replaced rather than updated.
 */
package app.britenix

import androidx.recyclerview.widget.DiffUtil
import britenix.BritenixItem

class BritenixDiffCallback : DiffUtil.ItemCallback<BritenixItem>() {
    override fun areItemsTheSame(oldItem: BritenixItem, newItem: BritenixItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BritenixItem, newItem: BritenixItem): Boolean {
        return oldItem == newItem
    }
}
