package sticker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item
import com.bralerix.ui.list.StickerResViewItem
import recommend.RecommendAdapter
import recommend.RecommendCellHolder
import recommend.StickerPanel

/**
 * The download page's sticker row. A pack already added to the keyboard goes to [openPanel];
 * any other pack to [onItemClick].
 */
class TextArtAdapter(private val openPanel: StickerPanel) : RecommendAdapter() {
    var onItemClick: ((Item) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecommendCellHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as? StickerResViewItem ?: return
        (holder as RecommendCellHolder).bind(item.thumbUrl, item.title) {
            if (item.isOpen) openPanel(item) else onItemClick?.invoke(item)
        }
    }
}
