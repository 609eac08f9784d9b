package recommend

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.theme.recommend.RecommendThemeAdapter
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/*
 * The observers through which the download page's recommend rows show what its view models load.
 * Each puts the new list into the adapter of its row.
 */

@SuppressLint("NotifyDataSetChanged")
private fun showRow(list: RecyclerView?, data: List<Item>?) {
    val adapter = list?.adapter ?: return
    val items = when (adapter) {
        is RecommendThemeAdapter -> adapter.items
        is RecommendAdapter -> adapter.items
        else -> return
    }
    items.clear()
    items.addAll(data.orEmpty())
    adapter.notifyDataSetChanged()
}

/** The theme row. */
class KeyboardHomeViewModel(private val fragment: DownloadRecommendFragment) : Observer<List<Item>> {
    override fun onChanged(value: List<Item>) = showRow(fragment.binding?.rvTheme, value)
}

/** The sticker row. */
class CoolFontClick(private val fragment: DownloadRecommendFragment) : Observer<List<Item>> {
    override fun onChanged(value: List<Item>) = showRow(fragment.binding?.rvSticker, value)
}

/** The cool font row. */
class CoolFontStyleClick(private val fragment: DownloadRecommendFragment) : Observer<List<Item>> {
    override fun onChanged(value: List<Item>) = showRow(fragment.binding?.rvZalleRio, value)
}

/** The text art row. */
class WallpaperClick(private val fragment: DownloadRecommendFragment) : Observer<List<Item>> {
    override fun onChanged(value: List<Item>) = showRow(fragment.binding?.rvTextArt, value)
}

/** A page of wallpapers: the first replaces the grid, later ones are added after it. */
class WallpaperLoadClick(private val fragment: DownloadRecommendFragment) : Observer<Pair<List<Item>, Boolean>> {
    override fun onChanged(value: Pair<List<Item>, Boolean>) {
        if (fragment.binding == null) return
        fragment.updateWallpapers(value.first, value.second)
    }
}

/** Wallpapers that the wallpaper paging hands over are added after the grid's. */
class PageClick(private val fragment: DownloadRecommendFragment) : Observer<List<Item>> {
    override fun onChanged(value: List<Item>) {
        if (fragment.binding == null) return
        fragment.updateWallpapers(value, true)
    }
}

/** The wallpaper paging's loading state, shown by the grid's last (loading) row. */
class PageStateClick(private val fragment: DownloadRecommendFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val adapter = fragment.binding?.rvWallpaper?.adapter as? RecommendAdapter ?: return
        val footer = adapter.items.lastOrNull() as? LoadingViewItem ?: return
        if (footer.isLoading != value) {
            footer.isLoading = value
            adapter.notifyItemChanged(adapter.items.size - 1)
        }
    }
}
