/*
 * Loads the next page of the hot theme list. loadMore drops the call if a page is already loading.
 * Otherwise it starts loadMoreJob in the view model scope. loadMoreJob fetches 20 entries from
 * offset, appends them with ads through insertAds, then clears the flag.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.remote.dataset.DatasetRemoteDataSource
import event.Event
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemePageItem
import kotlinx.coroutines.launch

fun ThemeList2HotViewModel.loadMore() {
    // loadingMore stays true until loadMoreJob ends, so repeated scroll triggers while a page is
    // in flight are ignored.
    if (loadingMore) return
    loadingMore = true
    viewModelScope.launch {
        loadMoreJob()
    }
}

internal suspend fun ThemeList2HotViewModel.loadMoreJob() {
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
                val items = pageItems.map { item -> ThemePageItem(item) }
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
