package holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDiyFontViewHolderBinding

/** A row of the DIY font list. */
class DiyFontViewHolder(val binding: ItemDiyFontViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
