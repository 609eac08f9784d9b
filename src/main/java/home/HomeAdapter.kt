/*
 * Shows story templates and wallpapers from one items list with two view types. Wallpaper entries
 * get a WallpaperViewHolder; every other entry gets a plain row whose root view is the template
 * thumbnail. Click listeners are fixed per holder when it is created and receive the adapter and
 * that holder.
 */
package home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.designer.ui.ActionClickListener
import app.designer.ui.ItemClickListener
import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.maker.data.InsStoryTemplate
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import viewholder.WallpaperViewHolder

/**
 * The home list of story templates and wallpapers. A tap on a story template goes to
 * [onItemClick]; a tap on a wallpaper hands [onWallpaperClick] the list's wallpapers and the
 * tapped one.
 */
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val items = ArrayList<Item>()

    @JvmField
    var onItemClick: ((Item) -> Unit)? = null

    @JvmField
    var onWallpaperClick: ((List<Wallpaper>, Wallpaper) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not a wallpaper is treated as a story row, even if it is not an
     * InsStoryTemplate.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is WallpaperItem) TYPE_WALLPAPER else TYPE_STORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_WALLPAPER) {
            val holder = WallpaperViewHolder.create(parent)
            holder.itemView.setOnClickListener(ItemClickListener(this, holder, 4))
            return holder
        }
        // The cast in onBindViewHolder needs this layout's root to be an ImageView.
        val holder = HomeBindingFragment(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false))
        holder.itemView.setOnClickListener(ActionClickListener(this, holder, 3))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other item types bind nothing, so a reused row keeps its last image.
        when (val item = items[position]) {
            is WallpaperItem -> (holder as WallpaperViewHolder).bind(item.wallpaper)
            is InsStoryTemplate -> Glide.with(holder.itemView).load(item.thumbUrl).into(holder.itemView as ImageView)
        }
    }

    companion object {
        /**
         * Row kinds returned by getItemViewType; onCreateViewHolder only checks for
         * TYPE_WALLPAPER.
         */
        private const val TYPE_STORY = 0
        private const val TYPE_WALLPAPER = 1
    }
}
