/*
 * Adapts the download page's wallpaper grid, where each row is either a wallpaper cell from
 * RecommendCellHolder or a bare ProgressBar footer, depending on whether the item is a
 * LoadingViewItem. The row observers fill the items list it inherits from RecommendAdapter.
 * PageStateClick flips the footer's isLoading and redraws that row, and binding then shows or
 * hides the spinner, keeping its space while hidden.
 */
package recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.facebook.appevents.AppScreens

/**
 * The download page's wallpaper grid, ended by a loading row while more pages come. A click opens
 * the wallpaper's detail page with the grid's wallpapers.
 */
class PackListFragment(private val fragment: DownloadRecommendFragment) : RecommendAdapter() {

    /**
     * Any item that is not a LoadingViewItem gets the wallpaper type, so the cast to
     * RecommendCellHolder in onBindViewHolder holds for every WallpaperItem.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is LoadingViewItem) TYPE_LOADING else TYPE_WALLPAPER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_LOADING) {
            object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        } else {
            RecommendCellHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is LoadingViewItem -> holder.itemView.visibility =
                if (item.isLoading) android.view.View.VISIBLE else android.view.View.INVISIBLE
            is WallpaperItem -> (holder as RecommendCellHolder).bind(item.wallpaper.thumbUrl, item.wallpaper.title) {
                // The list is built when the cell is clicked, so it holds every wallpaper loaded
                // so far, in grid order, without the footer.
                val wallpapers = ArrayList<Wallpaper>(items.filterIsInstance<WallpaperItem>().map { it.wallpaper })
                val intent = WallpaperDetailNewActivity.createIntent(
                    fragment.requireContext(), wallpapers, item.wallpaper, fragment.viewModel.pageName, null
                )
                AppScreens.start(fragment, intent)
            }
        }
    }

    companion object {
        const val TYPE_WALLPAPER = 0
        const val TYPE_LOADING = 1
    }
}
