/*
 * Drives ad filling, impression reporting and paging for the theme tab list. When scrolling stops,
 * it swaps fully visible ad placeholders for loaded native ads. It then asks AdLoader to fill more
 * ads and reports visible items after 200 ms. While scrolling, it asks the view model for the next
 * page once the end is near.
 */
package app.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.FeedNaEvent
import app.ads.AdLoader
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.NativeAdItem

class ThemeListScrollListener(private val fragment: ThemeTabFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!fragment.isAdded) return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lm = fragment.binding.recyclerList.layoutManager
            if (lm is GridLayoutManager) {
                val first = lm.findFirstCompletelyVisibleItemPosition()
                val last = lm.findLastCompletelyVisibleItemPosition()
                // 将完全可见的广告占位替换为已加载的原生广告
                for (i in first..last) {
                    // first and last are -1 when no item is fully visible, which this check skips;
                    // adapter positions are used directly as itemsLive indices.
                    if (i < 0 || i >= fragment.adapter.getItemCount()) continue
                    if (fragment.adapter.getItem(i) !is AdPlaceholderItem) continue
                    // Stops at the first missing ad, leaving later placeholders for a later idle
                    // state.
                    val ad = FeedNaEvent.findAd() ?: break
                    val viewModel = fragment.viewModel
                    val item = NativeAdItem(ad)
                    val value = viewModel.itemsLive.value
                    if (value != null && i >= 0 && i < value.size) {
                        val updateItems = ArrayList(value)
                        updateItems[i] = item
                        viewModel.itemsLive.value = updateItems
                    }
                }
            }
            fragment.activity?.let {
                AdLoader.fillAd(FeedNaEvent, it)
                recyclerView.postDelayed({
                    fragment.reportVisibleItems(recyclerView)
                }, 200)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = when (recyclerView.layoutManager) {
            is GridLayoutManager -> recyclerView.layoutManager as GridLayoutManager
            is LinearLayoutManager -> recyclerView.layoutManager as LinearLayoutManager
            else -> return
        }
        // Example: 6 children with last visible position 14 in a 20-item list gives 20 >= 20, so
        // loading starts about a screen before the end.
        if (layoutManager.childCount + layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount) {
            // post runs loadMore on a later main-thread turn instead of inside the scroll
            // callback.
            fragment.binding.recyclerList.post {
                fragment.viewModel.loadMore()
            }
        }
    }
}
