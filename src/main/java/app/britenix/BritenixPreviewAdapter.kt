/*
 * Shows BritenixItem text previews in a RecyclerView, in one layout fixed by the constructor's
 * viewType: 1 gives a plain text row, and any other value gives a tappable row. Lists go in
 * through ListAdapter and are diffed by BritenixDiffCallback. onBindViewHolder writes each item's
 * britenix.content into whichever holder type was created. Taps on tappable rows all reach the
 * same onItemClick, which gets no item or position.
 */
package app.britenix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import britenix.BritenixItem
import app.ui.binding.BritenixDetailItemBinding
import app.ui.binding.TitleFrameBinding
import extensions.setDelayedClickListener
import com.ikeyboard.theme.aesthetic.butterfly.R

class BritenixPreviewAdapter(val viewType: Int, val onItemClick: () -> Unit) :
    ListAdapter<BritenixItem, RecyclerView.ViewHolder>(BritenixDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // This tests the constructor's viewType, not the parameter. Because getItemViewType isn't
        // overridden, the parameter is always 0, so all rows share one layout.
        return if (this.viewType == 1) {
            val binding = BritenixDetailItemBinding.inflate(layoutInflater, parent)
            TextPreviewHolder(binding)
        } else {
            // The binding is built by hand: the layout is inflated without attaching, then
            // tvContent is looked up, and a missing view fails at once with its resource name.
            val view = layoutInflater.inflate(R.layout.item_britenix_preview_list, parent, false)
            val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvContent)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tvContent)
                )
            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            val binding = TitleFrameBinding(view as FrameLayout, tvContent)
            ClickablePreviewHolder(binding, onItemClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder's class decides which binding's text view gets the content.
        if (holder is TextPreviewHolder) {
            holder.binding.britenixText.text = item.britenix.content
        } else if (holder is ClickablePreviewHolder) {
            holder.binding.textView.text = item.britenix.content
            // A listener is set on every bind, and the callback can't tell which item was tapped.
            holder.binding.root.setDelayedClickListener(500) {
                holder.onItemClick()
            }
        }
    }

    class TextPreviewHolder(val binding: BritenixDetailItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ClickablePreviewHolder(
        val binding: TitleFrameBinding,
        val onItemClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Matches the value that any viewType other than 1 leads to.
             */
            const val VIEW_TYPE = 0
        }
    }

}
