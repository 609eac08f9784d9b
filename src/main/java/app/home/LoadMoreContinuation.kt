/*
 * Loads the next page of keyboard section items and adds it to the list. A loading row is shown
 * while the page loads. The fetched items are then wrapped, handed to fillWithAds with the list,
 * and the paging counters move forward. An empty or null page clears hasMore, and exhausted is
 * reset in every case.
 */
package app.home

import app.remote.dataset.DatasetRemoteDataSource
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.ThemePageItem

internal suspend fun ThemeListViewModel.loadMore() {
    // The loading row shows at the list's end while the page loads; the new list drops it.
    items.value?.takeIf { it.isNotEmpty() }?.let { _items.value = it + LoadingItem }
    // Asks for up to 20 items starting at the current offset.
    val pageData = DatasetRemoteDataSource.getKeyboardSectionData(searchKey, offset, 20)
    val currentList = items.value
    val size = currentList?.size
    // If the list is null or empty, nothing is published and hasMore keeps its value.
    if (size != null && size != 0) {
        val newList = (currentList - LoadingItem).toMutableList()
        if (pageData != null && pageData.isNotEmpty()) {
            hasMore = true
            val arrayList = ArrayList<ThemePageItem>(pageData.size)
            for (item in pageData) {
                arrayList.add(ThemePageItem(item))
            }
            fillWithAds(newList, arrayList)
            _items.value = newList
            // offset moves by the number of items actually returned: 12 items fetched at offset 40
            // give 52.
            page++
            offset += pageData.size
        } else {
            hasMore = false
            _items.value = newList
        }
    }
    exhausted = false
}
