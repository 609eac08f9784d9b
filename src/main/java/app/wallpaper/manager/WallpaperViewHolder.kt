/*
 * Holds one row's view binding, rooted at its card view, and the callback the adapter wires to the
 * delete icon.
 */
package app.wallpaper.manager

import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.wallpaper.Wallpaper
import app.ui.binding.ManagerWallpaperItemBinding

class WallpaperViewHolder(
    val binding: ManagerWallpaperItemBinding,
    val onItemClick: (Wallpaper) -> Unit
) : RecyclerView.ViewHolder(binding.cardView) {

    companion object
}
