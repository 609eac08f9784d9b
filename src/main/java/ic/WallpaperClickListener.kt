/*
 * A tap looks up the wallpaper item at the cell's current position and hands it to the adapter's
 * launcher when one is set. Otherwise it opens the detail screen with all of the adapter's
 * wallpapers and the tapped one selected.
 */
package ic

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.WallpaperItem
import wallpaper.WallpaperAdapter

/**
 * A tap on a wallpaper cell opens the wallpaper detail pager with the grid's wallpapers, at the
 * tapped one.
 */
class WallpaperClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: WallpaperAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A position of -1, given while the cell is being removed, finds no item and the tap is
        // dropped. A non-wallpaper item, such as a header, is dropped the same way.
        val item = adapter.items.getOrNull(holder.bindingAdapterPosition) as? WallpaperItem ?: return
        adapter.itemLauncher?.let { it.launch(item); return }
        val wallpapers = ArrayList(adapter.items.filterIsInstance<WallpaperItem>().map { it.wallpaper })
        val intent = Intent().setClassName(view.context, "com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity")
            .putParcelableArrayListExtra("extra_wallpaper_list", wallpapers)
            .putExtra("extra_select_wallpaper", item.wallpaper)
            .putExtra("page_name", "wallpaper_page")
        view.context.startActivity(intent)
    }
}
