/*
 * Opens the wallpaper detail screen for a tapped wallpaper. It passes the wallpapers of every
 * WallpaperItem in the list, in list order, along with the tapped one. Taps on other item types do
 * nothing.
 */
package app.wallpaper.result

import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.result.WallpaperResultActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import launcher.ItemLauncher

internal class WallpaperDetailLauncher(private val activity: WallpaperResultActivity, items: ArrayList<Item>) : ItemLauncher(items) {
    override fun openDetail(items: List<Item>, item: Item) {
        if (item !is WallpaperItem) return
        val wallpapers = items.filterIsInstance<WallpaperItem>().map { it.wallpaper }
        val intent = WallpaperDetailNewActivity.createIntent(activity, ArrayList(wallpapers), item.wallpaper, "apply_success", 4)
        activity.startActivity(intent)
    }
}
