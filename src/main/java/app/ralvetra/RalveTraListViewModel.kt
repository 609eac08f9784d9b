package app.ralvetra

import ads.NativeAdData
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pack.RalveTraDataSource
import callback.AdCallback
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import kotlinx.coroutines.launch
import telmelia.SuperFeedNative

/**
 * Pages the super-theme packs of one category by offset, with native ad slots spliced in. The
 * first page goes to items, the later ones to moreItems.
 */
class RalveTraListViewModel : ViewModel() {

    var category: String = ""

    /**
     * The offset of the next page: 0 before the first, -1 after the last.
     */
    var page: Int = 0

    private var loading = false
    private var packCount = 0
    private var adCount = 0

    private val mutableItems = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = mutableItems
    private val mutableMoreItems = MutableLiveData<List<Item>>()
    val moreItems: LiveData<List<Item>> = mutableMoreItems
    private val loadingState = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingState
    val errorState = MutableLiveData<Boolean>()
    val isError: LiveData<Boolean> = errorState

    /**
     * The position of an ad slot that asks for an ad; the fragment answers with performAction.
     */
    private val mutableActionEvent = MutableLiveData<Int?>()
    val actionEvent: LiveData<Int?> = mutableActionEvent
    private val mutableLoadedAd = MutableLiveData<Pair<Int, NativeAdData?>>()
    val loadedAd: LiveData<Pair<Int, NativeAdData?>> = mutableLoadedAd

    fun loadItems() {
        // One request at a time, and none after the last page.
        if (loading || page < 0) return
        loading = true
        val first = page == 0
        if (first) {
            packCount = 0
            adCount = 0
            loadingState.value = true
        }
        viewModelScope.launch {
            val result = RalveTraDataSource.getRalveTraList(category, page, PAGE_SIZE)
            if (result != null) {
                val pageItems = withAdSlots(result.items.orEmpty())
                page = if (result.items.isNullOrEmpty()) -1 else result.offset
                if (first) mutableItems.value = pageItems else mutableMoreItems.value = pageItems
            } else if (first) {
                // A failed later page is asked for again on the next scroll.
                errorState.value = true
            }
            if (first) loadingState.value = false
            loading = false
        }
    }

    /**
     * Like the theme list: an ad slot after the 2nd pack and then after every 6th, at most 5.
     */
    private fun withAdSlots(packs: List<Item>): List<Item> {
        val result = mutableListOf<Item>()
        packs.forEach {
            result.add(it)
            packCount++
            if (packCount >= 2 && (packCount - 2) % 6 == 0 && adCount < MAX_ADS) {
                result.add(NativeAdItem(null))
                adCount++
            }
        }
        return result
    }

    fun requestAd(position: Int) {
        mutableActionEvent.value = position
    }

    /**
     * Loads a feed ad for the slot at position; the ad comes back through loadedAd.
     */
    fun performAction(activity: Activity, position: Int) {
        SuperFeedNative.findAd()?.let {
            mutableLoadedAd.value = Pair(position, it)
            return
        }
        SuperFeedNative.load(activity, object : AdCallback {
            override fun onAdLoaded(oid: String) {
                SuperFeedNative.findAd()?.let { mutableLoadedAd.value = Pair(position, it) }
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 20
        private const val MAX_ADS = 5
    }
}
