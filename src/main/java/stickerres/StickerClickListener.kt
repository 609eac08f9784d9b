package stickerres

import com.bralerix.ui.list.StickerResViewItem

/** Told when a sticker pack cell is tapped. */
interface StickerClickListener {
    fun onStickerClick(item: StickerResViewItem)
}
