/*
 * Holds the theme feed state for one category. loadInitial fetches the first 20 entries from
 * offset 0 and wraps them as ThemePageItem. It interleaves native ads with insertAds and publishes
 * the result through itemsLive, or sets emptyLive when nothing comes back. page and offset advance
 * after each fetch and are read by loadMoreJob, which appends later pages through the same
 * insertAds.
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
import kotlinx.coroutines.launch

class ThemeList2ViewModel : ViewModel() {

    var offset = 0
    var page = 1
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
        // loading blocks a second initial load until the coroutine finishes; loadingLive mirrors
        // it for the UI.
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
                val items = pageItems.map { ThemePageItem(it) }
                insertAds(allItems, items)
                itemsLive.value = allItems
                page++
                offset += pageItems.size
            }
            loadingLive.value = false
            loading = false
        }
    }

    /**
     * Counts ThemePageItems and ads already in orig so positions and the five-ad cap carry over
     * from earlier pages.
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
            // Once the cap is reached, the remaining items are still appended, just without ads.
            if (counter <= 0) {
                return@forEachIndexed
            }
            // 间隔6个内容item 先计算 插入点
            // 第一个位置 （index + logoCount + 1）== 2
            // 随后每个位置 （index + logoCount + 1）== 8, 14, 20, 26...
            // 8, 14, 20, 26 等可以权衡为 2 + 6 填充一个广告
            // ((index + logoCount -1) % 6 == 0) 即可
            if ((index + logoCount + 1) >= 2 && ((index + logoCount - 1) % 6 == 0)) {
                // Worked example: a first page of 20 items puts ads after indices 1, 7, 13 and 19,
                // four ads in all. The next page starts with logoCount 20 and one slot left, so
                // its only ad goes after index 5 (position 26).
                counter--
                val ad = FeedNaEvent.findAd()
                if (ad != null) {
                    orig.add(NativeAdItem(ad))
                } else {
                    // A placeholder holds the slot when no ad is ready and still counts toward the
                    // five-ad cap.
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
