/*
 * Watches the wallpaper result grid to fill ad slots and ask for more content. When scrolling
 * stops, each fully visible AdPlaceholderItem is replaced by a NativeAdItem for as long as the ad
 * manager has an ad, and then another ad load starts. Near the end of the list, a refresh is
 * posted to the list and an ad load is requested.
 */
package app.wallpaper.result

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.NativeAdManager
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.ui.result.WallpaperResultActivity

internal class WallpaperScrollListener(private val activity: WallpaperResultActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (activity.isFinishing) return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            (activity.binding!!.recyclerList.layoutManager as? GridLayoutManager)?.let { layoutManager ->
                val top = layoutManager.findFirstCompletelyVisibleItemPosition()
                val bottom = layoutManager.findLastCompletelyVisibleItemPosition()
                // When nothing is fully visible, both positions are -1, so the loop checks only
                // -1, which getOrNull skips.
                if (top <= bottom) {
                    for (position in top..bottom) {
                        if (activity.items.getOrNull(position) is AdPlaceholderItem) {
                            val nativeAd = NativeAdManager.instance.ad ?: break
                            activity.items[position] = NativeAdItem(nativeAd)
                            activity.wallpaperAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }
            NativeAdManager.instance.load(activity, null)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val count = 2 * layoutManager.spanCount
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val itemCount = layoutManager.itemCount
        // With a span count of 2, count is 4. So 6 children, last visible 10 and 20 items give
        // 6+10+4=20, which triggers.
        if (layoutManager.childCount + lastVisiblePosition + count >= itemCount) {
            val task = DeferredTask(activity, 0)
            activity.binding!!.recyclerList.post(task)
            NativeAdManager.instance.load(activity, null)
        }
    }
}
