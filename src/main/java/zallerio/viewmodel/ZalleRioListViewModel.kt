/*
 * Drives a paged font list: loadInitial picks a category when none is set, fetches the first page
 * and publishes it through fonts, while loadMore publishes each later page through moreFonts. Both
 * paths go through fetchFonts, which shares the offset cursor, advances it from each response and
 * marks a font as added when the manager already holds it. insertNativeAds weaves native ad
 * placeholders into every page, keeping adCounter across calls so the spacing carries over page
 * boundaries. Any failure reaches ExceptionHandler, which flags the list empty only when nothing
 * has been shown yet.
 */
package zallerio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.AdViewModel
import app.ads.BaseAdSlot
import app.remote.dataset.DatasetRemoteDataSource
import core.AppContextHolder
import slots.CoolFontAdSlot
import coolfontstore.ZalleRioManager
import com.bralerix.zallerio.model.toZalleRioResourceItemList
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import screen.ScreenUtils
import utils.dpToPx
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ZalleRioListViewModel : AdViewModel() {

    private val exceptionHandler = ExceptionHandler()

    private val _fonts = MutableLiveData<List<Item>>()
    val fonts: MutableLiveData<List<Item>> = _fonts
    private val _moreFonts = MutableLiveData<List<Item>>()
    val moreFonts: MutableLiveData<List<Item>> = _moreFonts
    private val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = _loading
    private val _empty = MutableLiveData<Boolean>()
    val empty: MutableLiveData<Boolean> = _empty

    var offset = 0
    private var loadingMore = false

    /**
     * Number of items between ads after the second one; loadInitial recomputes it and never lets
     * it drop below 10.
     */
    private var adInterval = 10
    private var adCounter = 0

    var categoryKey = ""
    var categoryName = ""

    override fun getSlot(): BaseAdSlot = CoolFontAdSlot

    fun loadInitial() {
        AppContextHolder.getInstance().context?.let {
            // Example: a 1080 px wide screen at density 3 gives w=672 and h=174, so (672+180)/174
            // is 4 by integer division, and the floor of 10 then applies.
            val w = ScreenUtils.getScreenWidth(it) - it.dpToPx(136f)
            val h = it.dpToPx(58f)
            adInterval = (w + it.dpToPx(60f)) / h
            if (adInterval < 10) {
                adInterval = 10
            }
        }

        // This check runs after the interval update, so a list that is already loaded is kept
        // without being fetched again.
        if (!_fonts.value.isNullOrEmpty()) {
            return
        }
        _loading.value = true

        viewModelScope.launch(exceptionHandler) {
            // Without a preset key, the first fonts category is used; if there is no category,
            // both the key and the name stay empty.
            if (categoryKey.isEmpty()) {
                val category = DatasetRemoteDataSource.getCategories(
                    module = "zalleRio",
                    groupKey = "fonts"
                ).firstOrNull()

                categoryKey = category?.key.orEmpty()
                categoryName = category?.name.orEmpty()
            }

            val items = fetchFonts()

            val data = mutableListOf<Item>()
            if (items.isNotEmpty()) {
                data.addAll(items)
            }

            if (items.isEmpty()) {
                _empty.value = true
            } else {
                _fonts.value = insertNativeAds(data)
            }

            _loading.value = false
        }
    }

    fun loadMore() {
        viewModelScope.launch(exceptionHandler) {
            val items = fetchFonts()
            if (items.isEmpty()) {
                // An empty list rather than null tells observers that no further items arrived.
                _moreFonts.value = mutableListOf()
            } else {
                _moreFonts.value = insertNativeAds(items.toMutableList())
            }

            loadingMore = false
        }
    }

    private suspend fun fetchFonts(): MutableList<Item> {
        val response = DatasetRemoteDataSource.getZalleRioData(
            category = categoryKey,
            offset = offset,
            size = 20
        )

        val items = response.toZalleRioResourceItemList()

        // A null response or an empty page sets offset to -1; otherwise the cursor comes from the
        // response.
        offset = if (items.isNotEmpty() && response != null) {
            response.offset
        } else {
            -1
        }

        val data = mutableListOf<Item>()
        val added = ZalleRioManager.getInstance().addedResources
        items.forEach {
            it.resource.isAdded = added.contains(it.resource)
            data.add(it)
        }
        return data
    }

    private fun insertNativeAds(input: MutableList<Item>): MutableList<Item> {
        if (input.isEmpty()) {
            return input
        }

        val result = mutableListOf<Item>()
        input.forEach {
            result.add(it)
            // Because the counter persists across calls, with an interval of 10 the ads follow the
            // 2nd, 12th and 22nd items fetched, even when those items span pages.
            adCounter++

            if (adCounter == 2) {
                // 插入第一个adCounter为2
                result.add(NativeAdItem(null))
            } else if (adCounter - 2 > 0 && (adCounter - 2) % adInterval == 0) {
                // 插入之后每过adInterval
                result.add(NativeAdItem(null))
            }
        }

        return result
    }

    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // An error after a list is already showing leaves the current state untouched.
            if (_fonts.value.isNullOrEmpty()) {
                _empty.value = true
            }
        }
    }
}
