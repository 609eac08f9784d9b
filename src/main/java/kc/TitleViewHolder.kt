package kc

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiyTitleViewHolderBinding

/** A section title of the DIY background list. */
class TitleViewHolder(val binding: DiyTitleViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
