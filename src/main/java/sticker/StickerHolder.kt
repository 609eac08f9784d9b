package sticker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item

/** A sticker cell; a tap hands its item to [onItemClick]. */
class StickerHolder(view: View, @JvmField val onItemClick: (Item) -> Unit) : RecyclerView.ViewHolder(view)
