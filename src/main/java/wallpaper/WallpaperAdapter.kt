/*
 * Lists wallpapers, binding only WallpaperItem entries into WallpaperViewHolder rows, with
 * item_wallpaper_empty passed to the base adapter. Each created holder gets a
 * WallpaperClickListener given both the holder and this adapter, so tap handling can read the
 * adapter's items and itemLauncher.
 */
package wallpaper

import adapter.ItemListAdapter
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import ic.WallpaperClickListener
import launcher.ItemLauncher
import viewholder.WallpaperViewHolder

@SuppressLint("NotifyDataSetChanged")
open class WallpaperAdapter : ItemListAdapter<Item>(R.layout.item_wallpaper_empty) {
    /** Opens a tapped wallpaper's detail for its page; without one, taps open it as the wallpaper tab does. */
    var itemLauncher: ItemLauncher? = null

    final override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull makes an out-of-range position bind nothing instead of throwing; entries of
        // other types, such as loading rows, are also left unbound.
        val item = items.getOrNull(position)
        if (item is WallpaperItem && holder is WallpaperViewHolder) {
            holder.bind(item.wallpaper)
        }
    }

    open fun updateWallpapers(wallpapers: List<Wallpaper>, wallpaper: Wallpaper) {
        throw NullPointerException()
    }

    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every holder created here is a WallpaperViewHolder, whatever the item type at that
        // position.
        val viewHolder = WallpaperViewHolder.create(parent)
        viewHolder.itemView.setOnClickListener(WallpaperClickListener(viewHolder, this))
        return viewHolder
    }
}
