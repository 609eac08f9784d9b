/*
 * Shows one theme thumbnail in a card and reports taps on it. create inflates the layout, checks
 * that the preview image view exists and builds the binding from the card root. bind loads the
 * thumbnail with Glide and wires the tap to the optional callback, passing the whole item.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.common.widgets.RatioImageView
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.ThemePageItem
import com.bralerix.widget.RatioCardView
import app.ui.binding.RatioPairBinding

class MoreAppsViewHolder(
    val binding: RatioPairBinding,
    val onItemClick: ((ThemePageItem) -> Unit)?,
) : RecyclerView.ViewHolder(binding.rootView) {

    fun bind(data: ThemePageItem) {
        val pageItem = data.pageItem
        // The GIF thumbnail wins when it is non-null and non-empty; otherwise the static thumbUrl
        // is used, even if that is null.
        val thumbImage =
            if (pageItem.thumbUrlGif.isNullOrEmpty()) {
                pageItem.thumbUrl
            } else {
                pageItem.thumbUrlGif
            }

        Glide.with(itemView.context)
            .load(thumbImage)
            .placeholder(R.drawable.promotion_theme_placeholder)
            .into(binding.ratioImageView)
        // The listener is replaced on each bind, so a recycled holder reports only its latest
        // item.
        binding.ratioImageView.setOnClickListener { onItemClick?.invoke(data) }
    }

    companion object {

        fun create(parent: ViewGroup, onItemClick: ((ThemePageItem) -> Unit)?): MoreAppsViewHolder {
            val ctx = parent.context
            val view = LayoutInflater.from(ctx).inflate(R.layout.more_apps_item_no_title, parent, false)
            val ratioImageView = ViewBindings.findChildViewById<RatioImageView>(view, R.id.previewIV)
            // A missing previewIV fails at once, and the message carries the id's resource name.
            if (ratioImageView == null) {
                val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.previewIV)
                throw NullPointerException(message)
            }
            // The layout's root must be a RatioCardView, or this cast throws.
            val ratioCardView = view as RatioCardView
            return MoreAppsViewHolder(
                binding = RatioPairBinding(ratioCardView, ratioImageView),
                onItemClick = onItemClick
            )
        }
    }
}
