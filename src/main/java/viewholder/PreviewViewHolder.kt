/*
 * Displays a keyboard preview row: its container previews a given package and its apply view
 * reports taps. create inflates the layout and verifies eight child views in a fixed order,
 * throwing for the first one that is absent. Only the root, container, apply view and stripe view
 * go into the binding. bind then reports a container tap as false and an apply tap as true.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.keyboard.PreviewItem
import com.bralerix.plugin.keyboard.KeyboardView
import com.bralerix.plugin.view.KeyboardPreviewView
import com.bralerix.plugin.view.RippleTextView
import app.ui.binding.PreviewKeyboardItemBinding

class PreviewViewHolder(val binding: PreviewKeyboardItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: PreviewItem?, onItemClick: ((Boolean) -> Unit)?) {
        // A null item leaves the holder as it was, including any listeners from an earlier bind.
        data ?: return

        binding.keyboardContainer.set(data.packageName)
        binding.keyboardContainer.setOnClickListener { onItemClick?.invoke(false) }
        binding.applyV.setOnClickListener { onItemClick?.invoke(true) }
        // Refresh runs last, after the package name has been set on the container.
        binding.keyboardContainer.refresh()
    }

    companion object {

        fun create(parent: ViewGroup): PreviewViewHolder {
            val ctx = parent.context
            val view = LayoutInflater.from(ctx).inflate(R.layout.preview_keyboard_item, parent, false)
            // Look up every required child view; the id of the first missing one is reported
            var missingId = R.id.KeyboardContainer
            val keyboardContainer = ViewBindings.findChildViewById<KeyboardPreviewView>(view, R.id.KeyboardContainer)
            if (keyboardContainer != null) {
                // missingId is advanced just before each lookup, so on failure it names the view
                // that was not found. For example, if applyV is absent, the message names applyV,
                // not KeyboardContainer.
                missingId = R.id.applyV
                val applyV = ViewBindings.findChildViewById<RippleTextView>(view, R.id.applyV)
                if (applyV != null) {
                    missingId = R.id.keyPopupTV
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.keyPopupTV) != null) {
                        missingId = R.id.keyboardBackgroundIV
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.keyboardBackgroundIV) != null) {
                            missingId = R.id.keyboardView
                            if (ViewBindings.findChildViewById<KeyboardView>(view, R.id.keyboardView) != null) {
                                missingId = R.id.moreOptionIV
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.moreOptionIV) != null) {
                                    // The root must be a ConstraintLayout; this cast is reached
                                    // only after the first six views are found.
                                    val root = view as ConstraintLayout
                                    missingId = R.id.stickerIV
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.stickerIV) != null) {
                                        missingId = R.id.stripeView
                                        val stripeView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.stripeView)
                                        if (stripeView != null) {
                                            // The other four views are only checked for presence
                                            // and are not kept in the binding.
                                            return PreviewViewHolder(
                                                PreviewKeyboardItemBinding(root, keyboardContainer, applyV, stripeView)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null; getResourceName gives the id in
            // package:type/name form.
            val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
            throw NullPointerException(message)
        }
    }
}
