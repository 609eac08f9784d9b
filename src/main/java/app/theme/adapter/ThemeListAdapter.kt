/*
 * Backs a plain theme list RecyclerView: each item's runtime type maps to a layout id used as the
 * view type, which selects the holder to create and the bind branch to run. There is no setter for
 * the rows, so callers fill items directly and must notify the adapter themselves. Theme rows
 * forward clicks through itemClickListener, which is read at click time. LoadingItem rows get a
 * LoadingItemViewHolder, but onBindViewHolder has no branch for them.
 */
package app.theme.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.keyboard.PreviewItem
import viewholder.MoreAppsViewHolder
import viewholder.PreviewViewHolder
import viewholder.LoadingItemViewHolder
import viewholder.NativeAdViewHolder
import viewholder.PlaceholderViewHolder
import viewholder.TitleViewHolder

class ThemeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    val items = arrayListOf<Item>()
    var itemClickListener: ((ThemePageItem) -> Unit)? = null
    
    /**
     * Unmatched item types fall back to the placeholder layout, which onCreateViewHolder handles
     * in its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PreviewItem -> {
                R.layout.preview_keyboard_item
            }
            is TitleItem -> {
                R.layout.title_item
            }
            is LoadingItem -> {
                R.layout.loading_item
            }
            is NativeAdItem -> {
                R.layout.native_ad_item
            }
            is ThemePageItem -> {
                R.layout.more_apps_item_no_title
            }
            else -> {
                R.layout.ad_placeholder_item
            }
        }
    }
    
    /**
     * A branch runs only when both holder and item types match, so loading and placeholder holders
     * are never bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            holder is PreviewViewHolder && item is PreviewItem -> {
                holder.bind(item) { }
            }
            holder is TitleViewHolder && item is TitleItem -> {
                holder.bind(item)
            }
            holder is MoreAppsViewHolder && item is ThemePageItem -> {
                holder.bind(item)
            }
            holder is NativeAdViewHolder && item is NativeAdItem -> {
                holder.bind(item)
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.preview_keyboard_item -> {
                PreviewViewHolder.create(parent)
            }
            R.layout.loading_item -> {
                LoadingItemViewHolder.create(parent)
            }
            R.layout.title_item -> {
                TitleViewHolder.create(parent)
            }
            R.layout.more_apps_item_no_title -> {
                MoreAppsViewHolder.create(parent) {
                    itemClickListener?.invoke(it)
                }
            }
            R.layout.native_ad_item -> {
                NativeAdViewHolder.create(parent)
            }
            else -> {
                PlaceholderViewHolder.create(parent)
            }
        }
    }
    
    /**
     * An empty list returns early without notifying. Otherwise every NativeAdItem gets the same
     * flag, followed by a full rebind.
     */
    fun setNativeAdHasShow(hasShow: Boolean) {
        if (items.isNullOrEmpty()) return
        
        val adItemList = items.filterIsInstance<NativeAdItem>()
        adItemList.forEach { item ->
            item.hasShow = hasShow
        }
        
        notifyDataSetChanged()
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
}
