package com.bralerix.ui.themes.group.keyboard

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.common.ViewState
import com.bralerix.data.model.pack.KeyboardDetail
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.service.PackThemeDownloadService
import com.zalrara.kikaguide.moduleBussiness.Lock
import core.AppContextHolder
import event.Event
import record.ThemeRecordManager
import theme.ThemeManager
import track.EventTracker
import track.TrackUtils

/**
 * The keyboard part of a super-theme pack: its detail and its status, 1 locked, 2 loading,
 * 3 to download, 4 downloading, 5 download failed, 6 ready to apply.
 */
class KeyboardViewModel : ViewModel() {

    val mutableState = MutableLiveData<ViewState<KeyboardDetail>>()
    val state: LiveData<ViewState<KeyboardDetail>> = mutableState
    val mutableDetail get() = mutableState
    val detail get() = state
    val mutableStatus = MutableLiveData<Int>()
    val status: LiveData<Int> = mutableStatus
    val mutableUnlockState get() = mutableStatus
    val unlockState get() = status
    val mutableProgress = MutableLiveData<Int>()
    val progress: LiveData<Int> = mutableProgress
    private val mutableTryoutEvent = MutableLiveData<KeyboardDetail>()
    val tryoutEvent: LiveData<KeyboardDetail> = mutableTryoutEvent
    private val mutableUnlockRequest = MutableLiveData<Event<Intent>>()

    /** A tap on unlock: the pack's page shows the rewarded ad for it. */
    val unlockRequest: LiveData<Event<Intent>> = mutableUnlockRequest

    var currentPack: RalveTraItem? = null
    var currentDetail: KeyboardDetail? = null
    var trackSource: String? = null

    /** Whether the keyboard is past its lock: its status is neither locked nor loading. */
    val unlocked: Boolean
        get() = mutableStatus.value.let { it != null && it != 1 && it != 2 }

    /** The status the keyboard's theme and its records give. */
    fun bindDetail(detail: KeyboardDetail) {
        val packageName = detail.keyboardId
        val themes = ThemeManager.Holder.INSTANCE
        val records = ThemeRecordManager.getInstance()
        mutableStatus.value = when {
            themes.findByPackage(packageName) != null || themes.load(packageName) != null -> 6
            records.isDownloading(packageName) -> 4
            records.isUnlocked(packageName) || (currentPack?.lock ?: Lock.VIDEO).type == Lock.LOCK_NONE -> 3
            else -> 1
        }
    }

    /** Whether the keyboard is still loading (status 2). */
    fun isLoading(): Boolean = mutableStatus.value == 2

    fun downloadUrl(): String? = currentDetail?.downloadUrl

    fun unlock(intent: Intent) {
        mutableUnlockRequest.value = Event(intent)
    }

    /** The rewarded ad paid out: the keyboard is unlocked, and its download starts. */
    fun onUnlocked(intent: Intent?) {
        mutableStatus.value = 3
        download(intent)
    }

    fun download(intent: Intent?) {
        val detail = currentDetail ?: return
        val url = detail.downloadUrl ?: return
        ThemeRecordManager.getInstance().onDownloadStart(detail.keyboardId)
        mutableStatus.value = 4
        PackThemeDownloadService.startDownload(
            AppContextHolder.getInstance().getAppContext(), detail.title.orEmpty(), url, detail.keyboardId
        )
        val spec = TrackSpec().apply {
            type = "supertheme"
            key = currentPack?.key.orEmpty()
        }
        TrackUtils.appendIntentExtras(spec, intent)
        EventTracker.report("rs_detail_download", "click", TrackUtils.toExtra(spec))
    }

    fun apply() {
        currentDetail?.let { mutableTryoutEvent.value = it }
    }

    fun retryDetail() {
        val detail = currentPack?.let { KeyboardDetail.from(it) }
        if (detail == null) {
            mutableState.value = ViewState(3, null)
            return
        }
        currentDetail = detail
        mutableState.value = ViewState(2, detail)
        bindDetail(detail)
    }

    /** Leaving the keyboard's tab turns a keyboard that is not unlocked back to its lock. */
    fun shouldSwitch(): Boolean = !unlocked

    fun appendUnlockInfo(spec: TrackSpec) {
        spec.unlockType = TrackUtils.toUnlockList(currentPack?.lock)
    }
}
