/*
 * Shows a mixed list of items in a RecyclerView. It picks a row kind from each item's class and
 * uses the layout resource id as the view type, so onCreateViewHolder and onBindViewHolder switch
 * on the same values. The list is public and mutable, and the owning screen edits it and sends the
 * change notifications itself. Theme rows load a thumbnail with Glide and report taps through the
 * constructor callback. Ad rows bound without an ad ask itemActionListener to load one.
 */
package app.ralvetra

import android.support.v4.media.ViewInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.functional.OnItemActionListener
import viewholder.LoadingItemViewHolder
import viewholder.NativeAdViewHolder
import viewholder.PlaceholderViewHolder
import app.ui.binding.RelativeImageBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.pack.RalveTraItem

class RalveTraAdapter(private val onRalveTraClick: (RalveTraItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<Item> = ArrayList<Item>()

    var itemActionListener: OnItemActionListener? = null

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position gives null and falls to the placeholder layout, as does any
        // item kind not matched here.
        val item: Item? = items.getOrNull(position)
        return when (item) {
            is LoadingViewItem -> R.layout.loading_item
            is RalveTraItem -> R.layout.theme_list_item
            is NativeAdItem -> R.layout.native_ad_item
            else -> R.layout.ad_placeholder_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Item? = items.getOrNull(position)
        when (item) {
            is RalveTraItem -> {
                (holder as? RalveTraViewHolder)?.apply {
                    Glide.with(binding.image).load(item.thumbUrl).placeholder(R.color.bg_ralvetra_list_item).into(binding.image)
                }
                // The listener captures this row's item, so rebinding the holder replaces it with
                // the new item.
                holder.itemView.setOnClickListener { onRalveTraClick(item) }
            }

            is NativeAdItem -> {
                val adItem: NativeAdItem? = item as? NativeAdItem
                val viewHolder = holder as? NativeAdViewHolder
                viewHolder?.bind(adItem?.ad)
                // An ad slot without a loaded ad asks the listener to load one
                if (adItem?.ad == null) {
                    itemActionListener?.onAction(position)
                }
            }

            is LoadingViewItem -> {
                (holder as? LoadingItemViewHolder)?.setLoading(item.isLoading)
            }

            else -> {
                // do nothing
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.theme_list_item -> {
                val view = ViewInflater.inflate(parent, R.layout.theme_list_item, parent, false)
                // The row layout must contain previewIV; otherwise creation throws with that id's
                // resource name.
                val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.previewIV)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.previewIV))
                    )
                // The cast needs the layout's root view to be a RelativeLayout.
                RalveTraViewHolder(RelativeImageBinding(view as RelativeLayout, image))
            }
            R.layout.loading_item -> LoadingItemViewHolder.create(parent)
            R.layout.native_ad_item -> NativeAdViewHolder.create(parent)
            else -> PlaceholderViewHolder.create(parent)
        }
    }

    /**
     * Counts every row, including the trailing loading row and the ad slots.
     */
    override fun getItemCount(): Int = items.size
}
