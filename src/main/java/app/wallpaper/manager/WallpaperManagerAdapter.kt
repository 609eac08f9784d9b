/*
 * Shows wallpaper manager items in a grid row layout, each with a Glide-loaded thumbnail, a type
 * badge and an optional delete icon. The owner fills the public items list directly and then calls
 * notifyDataSetChanged, so the adapter keeps no copy of its own. A tap on a row's delete icon goes
 * through the holder's callback to onDelete. onDelete is empty here, and the fragment's subclass
 * overrides it to hand the wallpaper to its view model.
 */
package app.wallpaper.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import com.bralerix.data.model.wallpaper.Wallpaper
import app.ui.binding.ManagerWallpaperItemBinding

open class WallpaperManagerAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; whoever changes it must notify the
     * adapter afterwards.
     */
    val items = ArrayList<WallpaperManagerItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.manager_wallpaper_item, parent, false)
        // Every holder gets the same callback, which forwards the tapped wallpaper to onDelete.
        return WallpaperViewHolder(ManagerWallpaperItemBinding.bind(binding)) { onDelete(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only WallpaperViewHolder is ever created here, so this cast holds for every row.
        holder as WallpaperViewHolder
        val item = items[position]
        val wallpaper = item.wallpaper
        Glide.with(holder.itemView.context)
            .load(wallpaper.thumbUrl)
            .placeholder(R.color.wallpaper_feed_placeholder)
            .into(holder.binding.previewIV)
        // The flag is stamped onto each item by the fragment's list observer before the items
        // reach this list.
        holder.binding.ivDelete.visibility = if (item.hasDelete) View.VISIBLE else View.GONE
        // The holder's onItemClick was bound to onDelete in onCreateViewHolder, so this tap
        // requests deletion.
        holder.binding.ivDelete.setOnClickListener { holder.onItemClick(wallpaper) }
        // Type badge: 1 = live, 2 = 4D, 3 = gravity
        holder.binding.ivMark.apply {
            when (wallpaper.type) {
                1 ->
                    setImageResource(R.drawable.ic_wallpaper_type_live)

                2 ->
                    setImageResource(R.drawable.ic_wallpaper_type_4d)

                3 ->
                    setImageResource(R.drawable.ic_wallpaper_type_gravity)

                else ->
                    setImageDrawable(null)
            }
        }
        holder.itemView.setOnClickListener {

        }
    }

    override fun getItemCount() = items.size

    /**
     * Empty by default; WallpaperManagerFragment overrides it to remove the wallpaper through its
     * view model.
     */
    open fun onDelete(wallpaper: Wallpaper) {

    }
}
