package kc

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiyImageViewHolderBinding

/** The opening theme's background in the DIY background list. */
class CurrentThemeViewHolder(val binding: DiyImageViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
