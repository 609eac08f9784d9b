package zallerio

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item
import recommend.RecommendAdapter
import recommend.RecommendCellHolder
import recommend.RecommendResItem

/** The download page's cool font row: each font's preview and name; a click goes to [onItemClick]. */
class DiyThemeCompleteViewModel : RecommendAdapter() {
    var onItemClick: ((Item) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecommendCellHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as? RecommendResItem ?: return
        (holder as RecommendCellHolder).bind(item.data.thumbUrl, item.data.preview ?: item.data.title) {
            onItemClick?.invoke(item)
        }
    }
}
