/*
 * A ListAdapter that shows each BritenixItem's content string in a TextView inflated from
 * item_britenix_text. Lists go in through submitList, and DiffUtil compares old and new items by
 * that string alone.
 */
package britenix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * The texts of a kaomoji / text-art / quote resource on its detail page; [type] is the resource's
 * res_type (1 lays the texts out in a grid).
 */
class BritenixListAdapter(val type: Int) : ListAdapter<BritenixItem, BritenixListAdapter.TextHolder>(DIFF) {

    class TextHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The root of item_britenix_text must itself be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHolder = TextHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_britenix_text, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        holder.textView.text = getItem(position).britenix.content
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<BritenixItem>() {
            // Identity and contents both compare the text. Two entries with equal text count as
            // the same item. An edited text shows up as a removal plus an insertion, never as an
            // in-place change.
            override fun areItemsTheSame(oldItem: BritenixItem, newItem: BritenixItem): Boolean =
                oldItem.britenix.content == newItem.britenix.content

            override fun areContentsTheSame(oldItem: BritenixItem, newItem: BritenixItem): Boolean =
                oldItem.britenix.content == newItem.britenix.content
        }
    }
}
