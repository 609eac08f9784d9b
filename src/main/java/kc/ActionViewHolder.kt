package kc

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDiyActionBinding

/** A gallery or camera entry of the DIY background list. */
class ActionViewHolder(val binding: ItemDiyActionBinding) : RecyclerView.ViewHolder(binding.root)
