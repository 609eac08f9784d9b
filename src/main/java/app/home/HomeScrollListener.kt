/*
 * Scroll listener for the theme list that swaps ad placeholders for loaded ads and asks for more
 * items near the end. When scrolling stops under a grid layout, each fully visible placeholder is
 * replaced in the view model's list by a NativeAdItem, then another ad load is requested. Any
 * scroll event that brings the end of the list within reach posts fragment.loadMore.
 */
package app.home

import analytics.events.FeedNaEvent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem

class HomeScrollListener(
    private val fragment: ThemeListFragment,
    private val activity: FragmentActivity?
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // All idle handling is skipped once the fragment is no longer added.
        if (!fragment.isAdded) return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = fragment.binding.recyclerList.layoutManager
            if (layoutManager is GridLayoutManager) {
                // Both can be NO_POSITION (-1) when no item is fully shown; the range -1..-1 is
                // then skipped by the bounds check below.
                val firstIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastIndex = layoutManager.findLastCompletelyVisibleItemPosition()
                for (index in firstIndex..lastIndex) {
                    if (index < 0 || index >= fragment.adapter.itemCount) continue
                    if (fragment.adapter.items[index] is AdPlaceholderItem) {
                        // With no ad available the scan stops, leaving later placeholders for a
                        // future idle event.
                        val adData = FeedNaEvent.findAd() ?: break
                        val viewModel = fragment.viewModel
                        val adItem = NativeAdItem(adData)
                        // Replace the placeholder with the loaded ad
                        val current = viewModel._items.value
                        if (current != null && index >= 0 && index < current.size) {
                            // A new list is published rather than the current one edited, so
                            // LiveData observers receive the change.
                            val updated = ArrayList<Item>(current)
                            updated[index] = adItem
                            viewModel._items.value = updated
                        }
                    }
                }
            }
            activity?.let { FeedNaEvent.load(it, null) }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = when (val current = recyclerView.layoutManager) {
            is GridLayoutManager -> current
            is LinearLayoutManager -> current
            else -> return
        }
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        val totalCount = layoutManager.itemCount
        // Example: last visible 14, 6 children and 20 items gives 20 >= 20, so more are loaded;
        // posting runs loadMore after this scroll callback returns.
        if (lastPosition + layoutManager.childCount >= totalCount) {
            fragment.binding.recyclerList.post { fragment.loadMore(activity) }
        }
    }
}
