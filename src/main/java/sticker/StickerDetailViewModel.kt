/*
 * Backs a sticker pack detail screen. runStickerLoad reads the pack from the intent and sets the
 * first action state; startDownload then moves the state to 4, raises progress to 100, records the
 * pack in SharedPrefs and moves to 5. The tracking calls read the current pack and state, so they
 * carry the pack's key only after runStickerLoad has set it.
 */
package sticker

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.SharedPrefs
import track.TrackEvents
import tracking.TrackerHelper.TrackParams

/**
 * The sticker pack detail screen: the pack from the intent, and its action state: 1 download,
 * 2 unlock, 4 downloading (with [progress]), 5 apply once the pack is downloaded.
 */
class StickerDetailViewModel(application: Application) : AndroidViewModel(application) {
    private val stickerState = MutableLiveData<StickerRes>()
    val stickers: LiveData<StickerRes> = stickerState
    val mutableState = MutableLiveData<Int>()
    val state: LiveData<Int> = mutableState
    private val progressState = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressState

    /**
     * Sets LiveData values directly, so it must run on the main thread; without the extra it
     * returns and leaves every LiveData unset.
     */
    suspend fun runStickerLoad(intent: Intent) {
        val sticker = intent.getParcelableExtra<StickerRes>("extra_sticker_res") ?: return
        stickerState.value = sticker
        // Downloaded is checked first, so a locked pack that was already downloaded shows 5, not
        // 2.
        mutableState.value = when {
            isDownloaded(sticker) -> 5
            sticker.locked -> 2
            else -> 1
        }
    }

    /** Fetches each sticker's picture, then keeps the pack as downloaded. */
    fun startDownload() {
        // Does nothing until runStickerLoad has set a pack; stickers with no URL are skipped.
        val sticker = stickerState.value ?: return
        val urls = sticker.stickerContent?.stickerConfigs.orEmpty().mapNotNull { it.url }
        mutableState.value = 4
        progressState.value = 0
        viewModelScope.launch {
            // Pictures are fetched one at a time on the IO dispatcher; runCatching swallows a
            // failed fetch, which still counts toward progress.
            urls.forEachIndexed { index, url ->
                withContext(Dispatchers.IO) {
                    runCatching { Glide.with(getApplication<Application>()).downloadOnly().load(url).submit().get() }
                }
                // Integer percent: with 3 URLs progress goes 33, 66, 100; an empty list never
                // enters the loop, so there is no division by zero.
                progressState.value = (index + 1) * 100 / urls.size
            }
            // Makes a pack with no URLs also end at 100.
            progressState.value = 100
            // isDownloaded checks that this entry equals the key; it never reports a pack with a
            // null key as downloaded.
            SharedPrefs.putString(DOWNLOADED_PREFIX + sticker.key, sticker.key)
            mutableState.value = 5
        }
    }

    private fun isDownloaded(sticker: StickerRes): Boolean =
        sticker.key != null && SharedPrefs.getString(DOWNLOADED_PREFIX + sticker.key, "") == sticker.key

    fun getTrackParams(intent: Intent, unlocked: Boolean): TrackParams = TrackParams()
        .put("page_name", intent.getStringExtra("page_name"))
        .put("key", stickerState.value?.key)
        .put("unlocked", unlocked)

    fun trackClick(intent: Intent, action: String) = trackPage(intent, action)

    fun trackPage(intent: Intent, action: String) {
        // unlocked is true only while the state is 5.
        TrackEvents.track(PAGE, action, getTrackParams(intent, state.value == 5))
    }

    private companion object {
        const val PAGE = "sticker_detail_page"
        const val DOWNLOADED_PREFIX = "sticker_downloaded_"
    }
}
