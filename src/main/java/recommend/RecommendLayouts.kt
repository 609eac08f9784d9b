package recommend

import android.graphics.Rect
import android.support.v4.media.c
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemListAdapter
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** In a two-row recommend row, the empty-list cell fills both rows; every other cell one. */
class SpanSizeLookup(private val adapter: RecyclerView.Adapter<*>?) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (adapter is ItemListAdapter<*> && adapter.getItemViewType(position) == ItemListAdapter.TYPE_EMPTY) 2 else 1
}

/** In the wallpaper grid, the loading row spans the whole width. */
class WallpaperSpanLookup(
    private val fragment: DownloadRecommendFragment,
    private val layoutManager: GridLayoutManager,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.binding?.rvWallpaper?.adapter as? RecommendAdapter ?: return 1
        return if (adapter.items.getOrNull(position) is LoadingViewItem) layoutManager.spanCount else 1
    }
}

/** The text art row: a leading margin before the first cell and a gap after each one. */
class CategoryDecoration(@Suppress("UNUSED_PARAMETER") fragment: DownloadRecommendFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) outRect.left = c.g(10f)
        outRect.right = if (position == state.itemCount - 1) c.g(10f) else c.g(4f)
    }
}
