/*
 * Binds recommended theme items into card rows, loads each preview with Glide and sends taps to
 * two listeners. The view holder is built by hand: the item layout is inflated, its root is cast
 * to CardView, and the preview image is found by id before being wrapped in the binding. Binding
 * skips holders of other types and out-of-range positions, and items that are not ThemeItem are
 * left unbound.
 */
package app.theme.recommend

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapter.ItemListAdapter
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemeItem
import com.common.widgets.RatioImageView
import databinding.ItemRecommendThemeBinding

@SuppressLint("NotifyDataSetChanged")
class RecommendThemeAdapter(
    private val onThemeClick: (ThemeItem) -> Unit
) : ItemListAdapter<Item>(R.layout.item_recommend_theme) {
    /** Also told of each theme click, after onThemeClick. */
    var onItemClick: ((Item) -> Unit)? = null

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is RecommendThemeViewHolder || position < 0 || position >= items.size) {
            return
        }

        when (val item = items[position]) {
            is ThemeItem -> {
                // The placeholder shows while the image loads, and the error drawable replaces it
                // if loading fails.
                Glide.with(holder.itemView)
                    .load(item.theme.preview)
                    .placeholder(R.drawable.background_recommend_placeholder)
                    .error(R.drawable.placeholder_image_preview)
                    .into(holder.binding.imagePreview)

                // The listener is reset on every bind, so a recycled view only reports its current
                // item.
                holder.binding.imagePreview.setOnClickListener {
                    onThemeClick(item)
                    onItemClick?.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_theme, parent, false)
        // The inflated root must be a CardView, or this cast throws ClassCastException.
        val cardView = view as CardView
        val imagePreview = ViewBindings.findChildViewById<RatioImageView>(view, R.id.imagePreview)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imagePreview)
            )
        return RecommendThemeViewHolder(ItemRecommendThemeBinding(cardView, imagePreview))
    }
}
