/*
 * Holds the hot theme feed state. loadInitial fetches the first 20 entries and puts the first two
 * into one ThemeTopItem header. The remaining entries go into the list with native ads
 * interleaved, and the result is published through itemsLive. page and offset advance after each
 * successful fetch and are shared with loadMoreJob, which calls insertAds again so ad spacing
 * continues across pages.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.events.FeedNaEvent
import app.remote.dataset.DatasetRemoteDataSource
import event.Event
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.ThemeTopItem
import kotlinx.coroutines.launch

class ThemeList2HotViewModel : ViewModel() {

    var page = 1
    var offset = 0
    var category: String = ""
    private var loading: Boolean = false
    val loadingLive = MutableLiveData<Boolean>()
    val loadingState = loadingLive
    var hasMore: Boolean = true

    var loadingMore = false
    val loadMoreStateLive = MutableLiveData<Event<Boolean>>()
    val loadMoreState = loadMoreStateLive
    val emptyLive = MutableLiveData<Boolean>()
    val emptyState = emptyLive
    val itemsLive = MutableLiveData<List<Item>>()
    val themeItems = itemsLive

    fun loadInitial() {
        if (loading) return
        loading = true
        loadingLive.value = true
        page = 1
        offset = 0
        viewModelScope.launch {
            val pageItems = DatasetRemoteDataSource.getKeyboardSectionData(category, offset, 20)
            if (pageItems.isNullOrEmpty()) {
                emptyLive.value = true
            } else {
                val allItems = mutableListOf<Item>()
                val keyboardSectionConfig = KeyboardHomeHelper.getConfig()
                val items = pageItems.map { ThemePageItem(it) }

                // Example: with 20 entries, indices 0 and 1 go to the header and 18 go to rest;
                // with a single entry, rest is empty and only the header is added.
                val first = items.filterIndexed { idx, _ -> idx <= 1 }
                val rest = items.filterIndexed { idx, _ -> idx > 1 }
                if (first.isNotEmpty()) {
                    val topItem = ThemeTopItem(keyboardSectionConfig, first)
                    allItems.add(topItem)
                }
                insertAds(allItems, rest)
                itemsLive.value = allItems

                page++
                offset += pageItems.size
            }
            loadingLive.value = false
            loading = false
        }
    }

    /**
     * Appends list to orig and, after qualifying positions, an ad or a placeholder. Positions
     * count the ThemePageItem entries already in orig, and new ads are added only while orig holds
     * fewer than five ads or placeholders.
     */
    internal fun insertAds(orig: MutableList<Item>, list: List<Item>) {
        // 已有主题项个数
        var logoCount = 0
        orig.forEach { origItem ->
            if (origItem is ThemePageItem) {
                logoCount++
            }
        }
        // 预留广告个数
        var reqCountCount = 0
        orig.forEach { origItem ->
            if (origItem is NativeAdItem || origItem is AdPlaceholderItem) {
                reqCountCount++
            }
        }
        // 最多5条广告，剩下可以填多少个
        var counter = 5 - reqCountCount
        list.forEachIndexed { index: Int, item: Item ->
            orig.add(item)
            if (counter <= 0) {
                return@forEachIndexed
            }
            // For example, when orig holds no ThemePageItem, ads go after list indices 3, 9 and
            // 15; on later pages the existing ThemePageItem count shifts which indices qualify.
            if ((index + logoCount + 1) >= 4 && ((index + logoCount - 3) % 6 == 0)) {
                counter--
                val ad = FeedNaEvent.findAd()
                if (ad != null) {
                    orig.add(NativeAdItem(ad))
                } else {
                    // A placeholder keeps the slot when no ad is loaded yet; the scroll listener
                    // can later swap it for a NativeAdItem.
                    orig.add(AdPlaceholderItem)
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
