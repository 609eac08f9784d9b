/*
 * Shows a mixed list of background choices in a RecyclerView, picking a view type from each
 * entry's class and a matching holder to draw it. Callers fill the public items list directly and
 * must notify the adapter themselves, since every bind and count reads that list. A tap on any row
 * is passed back through onItemClickListener with the bound entry. selectDiyImage moves the
 * selection marker onto the entry whose resource URL matches, clears loading flags, and redraws
 * the rows whose selection changed.
 */
package ic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiyImageViewHolderBinding
import app.ui.binding.DiyTitleViewHolderBinding
import app.ui.binding.ItemDiyActionBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import viewholder.LoadingItemViewHolder
import kc.ActionViewHolder
import kc.CurrentThemeViewHolder
import kc.DiyItemViewHolder
import kc.TitleViewHolder

class BackgroundAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Set by the owner; while it is null, taps on rows do nothing.
     */
    var onItemClickListener: ((item: Item) -> Unit)? = null

    /**
     * Each change to this list must be followed by a notify call, or the count and positions drift
     * from what is drawn.
     */
    val items = ArrayList<Item>()

    /**
     * Any entry that is not one of the four listed classes, such as DiyBackgroundItem, falls
     * through to VIEW_TYPE_SUBTYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BackgroundTitle -> {
                VIEW_TYPE_TITLE
            }
            is BackgroundActionItem -> {
                VIEW_TYPE_ACTION
            }
            is LoadingItem -> {
                VIEW_TYPE_LOADING
            }
            is BackgroundCurrentThemeItem -> {
                VIEW_TYPE_CURRENT_THEME
            }
            else -> {
                VIEW_TYPE_SUBTYPE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click listener below captures this entry rather than the position, so a tap reports
        // whatever was bound here last.
        val item = items[position]
        when (holder) {
            is TitleViewHolder -> {
                holder.binding.tvTitle.text = (item as? BackgroundTitle)?.text
            }

            is ActionViewHolder -> {
                val actionItem = item as? BackgroundActionItem
                // type 0 opens the gallery, anything else the camera
                if (actionItem != null && actionItem.type == 0) {
                    holder.binding.ivAction.setImageResource(R.drawable.ic_diy_image_gallery)
                } else {
                    holder.binding.ivAction.setImageResource(R.drawable.ic_diy_image_camera)
                }
            }
            is DiyItemViewHolder -> {
                // The as? cast yields null for any other class, and the holder then keeps whatever
                // it showed before instead of throwing.
                val diyItem = item as? DiyBackgroundItem
                if (diyItem != null) {
                    Glide.with(holder.binding.root.context)
                        .load(diyItem.thumbUrl)
                        .placeholder(R.color.diy_item_res_place_holder)
                        .error(R.color.diy_item_res_place_holder)
                        .into(holder.binding.ivContent)
                    // Selection and loading are each drawn as a pair of views, so both views of a
                    // pair are toggled together.
                    holder.binding.bgSelected.isVisible = diyItem.hasSelect
                    holder.binding.ivSelected.isVisible = diyItem.hasSelect
                    holder.binding.bgLoading.isVisible = diyItem.hasLoading
                    holder.binding.loadingBar.isVisible = diyItem.hasLoading
                }
            }
            is CurrentThemeViewHolder -> {
                val themeItem = item as? BackgroundCurrentThemeItem
                if (themeItem != null) {
                    holder.binding.root.context
                    holder.binding.ivContent.background = themeItem.drawable
                    holder.binding.bgSelected.isVisible = themeItem.hasSelect
                    holder.binding.ivSelected.isVisible = themeItem.hasSelect
                }
            }
        }

        // Reassigned on every bind because holders are recycled across positions.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ACTION -> {
                val view = inflater.inflate(R.layout.item_diy_action_view_holder, parent, false)
                ActionViewHolder(ItemDiyActionBinding.bind(view))
            }
            VIEW_TYPE_TITLE -> TitleViewHolder(DiyTitleViewHolderBinding.inflate(inflater, parent))
            VIEW_TYPE_LOADING ->  LoadingItemViewHolder.create(parent)
            VIEW_TYPE_CURRENT_THEME -> CurrentThemeViewHolder(DiyImageViewHolderBinding.inflate(inflater, parent))
            else -> DiyItemViewHolder(DiyImageViewHolderBinding.inflate(inflater, parent))
        }
    }

    /**
     * Walks every entry once: selected rows are cleared and recorded, any DiyBackgroundItem whose
     * diyContent.resourceURL equals url is selected and given imageLocalPath, and loading flags
     * are reset. For example, with position 3 selected and position 5 matching, 3 is unselected, 5
     * selected, and notifyItemChanged runs for 3 then 5. If the match was already selected, its
     * index lands in both lists and is notified twice.
     */
    fun selectDiyImage(imageLocalPath: String, url: String){
        val modifyPositionsList = ArrayList<Int>()
        val selectPositionsList = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            when (item) {
                is DiyBackgroundItem -> {
                    if (item.hasSelect) {
                        modifyPositionsList.add(index)
                        item.hasSelect =false
                    }
                    if (item.diyContent.resourceURL == url) {
                        selectPositionsList.add(index)
                        item.hasSelect =true
                        item.imageLocalUri = imageLocalPath
                    }
                    // Loading is cleared on every DIY entry whether or not it matched, so a
                    // spinner shown while fetching stops here.
                    item.hasLoading = false
                }
                is BackgroundCurrentThemeItem -> {
                    if (item.hasSelect) {
                        modifyPositionsList.add(index)
                        item.hasSelect =false
                    }
                    item.hasLoading = false
                }
            }
        }

        modifyPositionsList.forEach { pos -> if (pos >= 0)notifyItemChanged(pos) }
        selectPositionsList.forEach { pos -> if (pos >= 0) notifyItemChanged(pos) }
    }
    override fun getItemCount() = items.size

    companion object {
        /**
         * These values only need to be distinct, as they pair getItemViewType with
         * onCreateViewHolder.
         */
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_ACTION = 1
        private const val VIEW_TYPE_SUBTYPE = 2
        private const val VIEW_TYPE_LOADING = 3
        private const val VIEW_TYPE_CURRENT_THEME = 4
    }
}
