/*
 * Appends the next page for ThemeList2ViewModel. It fetches 20 entries from offset and appends
 * them with ads only when a list is already shown. An empty page sets hasMore to false, and it
 * always clears loadingMore and posts Event(false) so observers see the load finished.
 */
package app.home

import app.remote.dataset.DatasetRemoteDataSource
import event.Event
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemePageItem

internal suspend fun ThemeList2ViewModel.loadMoreJob() {
    val pageItems = DatasetRemoteDataSource.getKeyboardSectionData(category, offset, 20)
    itemsLive.value?.let { value ->
        if (value.isNotEmpty()) {
            val updateItems = mutableListOf<Item>()
            updateItems.addAll(value)
            if (pageItems.isNullOrEmpty()) {
                hasMore = false
                itemsLive.value = updateItems
            } else {
                hasMore = true
                val items = pageItems.map { ThemePageItem(it) }
                insertAds(updateItems, items)
                itemsLive.value = updateItems
                page++
                offset += pageItems.size
            }
        }
    }
    loadingMore = false
    loadMoreStateLive.value = Event(loadingMore)
}
