/*
 * Lists a row of text art and appends a trailing More cell. Items come from the inherited list.
 * Every cell, More included, uses RecommendCellHolder, and the view type alone tells the two kinds
 * apart.
 */
package textart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item
import com.ikeyboard.theme.aesthetic.butterfly.R
import recommend.CategoryClick
import recommend.RecommendAdapter
import recommend.RecommendCellHolder
import recommend.RecommendResItem

/**
 * The download page's text art row: one cell per text art, a click going to [onItemClick], and a
 * last "More" cell that goes to [onMoreClick].
 */
class CategoryAdapter(private val onMoreClick: CategoryClick) : RecommendAdapter() {
    var onItemClick: ((Item) -> Unit)? = null

    /**
     * An empty list shows nothing rather than a lone More cell. Three items give four cells, and
     * position 3 is More.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

    override fun getItemViewType(position: Int): Int = if (position < items.size) TYPE_ITEM else TYPE_MORE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecommendCellHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RecommendCellHolder
        if (position >= items.size) {
            holder.bind(null, holder.itemView.context.getString(R.string.download_recommend_more)) { onMoreClick() }
            return
        }
        // A non-RecommendResItem at this position leaves the holder showing whatever it was last
        // bound to.
        val item = items[position] as? RecommendResItem ?: return
        holder.bind(item.data.thumbUrl, item.data.title) { onItemClick?.invoke(item) }
    }

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_MORE = 1
    }
}
