package kc

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiyImageViewHolderBinding

/** A background of the DIY background list. */
class DiyItemViewHolder(val binding: DiyImageViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
