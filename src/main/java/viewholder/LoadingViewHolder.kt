package viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameBinding

/** The loading footer of the theme home list; ThemeHomeAdapter shows or hides its root. */
class LoadingViewHolder(val binding: FrameBinding) : RecyclerView.ViewHolder(binding.root)
