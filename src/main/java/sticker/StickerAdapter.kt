package sticker

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The stickers of a pack, one picture each. */
class StickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<StickerConfig>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = parent.resources.displayMetrics.widthPixels / 4
        val view = ImageView(parent.context).also { it.layoutParams = ViewGroup.LayoutParams(size, size) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ImageView
        Glide.with(view).load(items[position].url).into(view)
    }

    override fun getItemCount(): Int = items.size

    /** What a tap on a sticker does; the panel that shows the stickers hands one over. */
    interface Callback {
        fun invoke()
    }

    class CallbackImpl(private val action: () -> Unit) : Callback {
        override fun invoke() = action()
    }
}
