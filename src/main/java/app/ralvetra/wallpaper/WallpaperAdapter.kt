/*
 * Shows each WallpaperContent in items as one preview cell, in list order. items is public and
 * mutable, and nothing here tells the adapter about changes, so the caller must notify it after
 * editing the list.
 */
package app.ralvetra.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemThemePackWallpaperBinding
import com.kk.wallpaper.pack.WallpaperContent

/** The pictures of a super-theme pack's wallpaper part: the lock screen's first, then the home screen's. */
class WallpaperAdapter : RecyclerView.Adapter<WallpaperAdapter.ViewHolder>() {
    val items = ArrayList<WallpaperContent>()

    class ViewHolder(val binding: ItemThemePackWallpaperBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemThemePackWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes items directly, so the list must not shrink before the adapter is told.
        holder.binding.previewView.setData(items[position])
    }

    override fun getItemCount() = items.size
}
