/*
 * Loads the first page of themes for searchKey and mixes ad slots into the list the theme screen
 * shows. loadInitial resets paging, requests 20 items from offset 0, and on success publishes a
 * new list built by fillWithAds, then advances page and offset. An empty or null result only sets
 * isEmpty and leaves items unchanged.
 */
package app.home

import analytics.events.FeedNaEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.dataset.DatasetRemoteDataSource
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import kotlinx.coroutines.launch

class ThemeListViewModel : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val _isEmpty = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean> = _isEmpty

    val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items

    var searchKey: String = ""
    var hasMore: Boolean = true

    private var loading: Boolean = false
    var exhausted: Boolean = false

    internal var page: Int = 1
    internal var offset: Int = 0

    fun loadInitial() {
        // The loading flag drops calls made while a request is still running.
        if (loading) return
        loading = true
        _isLoading.value = true
        page = 1
        offset = 0
        viewModelScope.launch {
            val items = DatasetRemoteDataSource.getKeyboardSectionData(searchKey, offset, 20)
            if (items.isNullOrEmpty()) {
                _isEmpty.value = true
            } else {
                _isEmpty.value = false
                val mixed = mutableListOf<Item>()
                val pageItems = items.map { ThemePageItem(it) }
                fillWithAds(mixed, pageItems)
                _items.value = mixed
                page += 1
                // After a first page of 20, page is 2 and offset is 20 for the next request.
                offset += items.size
            }
            _isLoading.value = false
            loading = false
        }
    }

    /**
     * Appends themes to dest with an ad slot after the 2nd theme and every 6th one after that,
     * counting themes already in dest, until dest holds 5 ads. Example: an empty dest and 20
     * themes gives slots after themes 2, 8, 14 and 20, so 24 items. Each slot is a NativeAdItem
     * when an ad is ready, otherwise an AdPlaceholderItem to be swapped later.
     */
    internal fun fillWithAds(dest: MutableList<Item>, themes: List<Item>) {
        val themeCount = dest.count { it is ThemePageItem }
        val existingAdsCount = dest.count { it is NativeAdItem || it is AdPlaceholderItem }
        var runningAds = existingAdsCount
        for (i in themes.indices) {
            dest.add(themes[i])
            if (runningAds < 5) {
                val totalNonAd = themeCount + (i + 1)
                if (totalNonAd >= 2 && ((totalNonAd - 2) % 6 == 0)) {
                    val adData = FeedNaEvent.findAd()
                    dest.add(if (adData != null) NativeAdItem(adData) else AdPlaceholderItem)
                    runningAds += 1
                }
            }
        }
    }

    override fun onCleared() {
        page = 1
        offset = 0
        super.onCleared()
    }
}
