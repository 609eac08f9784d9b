package stickerres

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A sticker pack cell; its tap goes to the list's [StickerClickListener]. */
class StickerResViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object
}
