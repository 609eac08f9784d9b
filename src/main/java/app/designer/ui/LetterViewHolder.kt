/*
 * Holds an inflated letter row plus the listener that PreviewAdapter wires its taps to.
 */
package app.designer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemZalleRioPreviewBinding

class LetterViewHolder(
    val binding: ItemZalleRioPreviewBinding,
    val listener: PreviewListener?,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates without attaching, because RecyclerView adds the row itself; the listener is
         * captured here and not read again later.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: PreviewListener?): LetterViewHolder {
            val binding =
                ItemZalleRioPreviewBinding.inflate(inflater, parent, false)
            return LetterViewHolder(binding, listener)
        }
    }
}
