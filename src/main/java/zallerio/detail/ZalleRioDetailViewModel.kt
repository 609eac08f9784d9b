/*
 * Holds one font's detail state: the selected font and its pack, a status code shared by several
 * aliases, download progress and an applied event. startDownload runs a simulated download before
 * adding the font to ZalleRioManager, and applyFont applies it. checkDownloadState recomputes the
 * code through ZalleRioStatusCoroutine. The handle*Click methods build a track spec for the pack,
 * report use, apply or reward clicks, and store clickType and isRewarded.
 */
package zallerio.detail

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import track.ThemeTabType
import track.TrackUtils
import event.Event
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.plugin.track.TrackSpec
import coolfontstore.ZalleRioManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sr.PackPartEvents
import telmelia.SuperUnlockRewarded

class ZalleRioDetailViewModel(application: Application) : AndroidViewModel(application) {

    var ralveTra: RalveTraItem? = null

    /**
     * Read by applyTrackExtras. Each handle*Click method overwrites clickType before reporting,
     * while showType stays "manual" unless set from outside.
     */
    var clickType = ""
    var showType = "manual"

    /**
     * 应用 clickType / showType 到跟踪规范
     */
    fun applyTrackExtras(trackSpec: TrackSpec) {
        trackSpec.putExtra("click_type", clickType)
        trackSpec.putExtra("show_type", showType)
    }

    var selectedFont: ZalleRioResouce? = null
    /**
     * Reads the same property as selectedFont; it holds no copy.
     */
    val zalleRioResource get() = selectedFont
    var isRewarded = false

    // ZalleRio download & apply state
    val downloadState = MutableLiveData<Int>()
    /**
     * These getters all return downloadState itself, so a value set through any of them shows
     * through all of them. unlockState exposes it read-only.
     */
    val downloadStateLive get() = downloadState
    val mutableUnlockState get() = downloadState
    val unlockState: LiveData<Int> get() = downloadState
    /**
     * Starts at 0; only startDownload moves it, ending at 100.
     */
    val progress = MutableLiveData(0)
    val progressLive get() = progress

    // Result event: font applied successfully
    val resultEvent = MutableLiveData<Event<Unit>>()
    val resultEventLive get() = resultEvent

    // Track
    val entrySource = ThemeTabType.COOL_FONT

    /**
     * 应用字体到键盘
     */
    fun applyFont() {
        // With no selected font, nothing is applied and no event is posted. Otherwise each call
        // posts a new Event after applying.
        val zalleRioRes = selectedFont ?: return
        ZalleRioManager.getInstance().apply(getApplication(), zalleRioRes)
        resultEvent.value = Event(Unit)
    }

    /**
     * 开始模拟下载流程
     */
    fun startDownload() {
        val zalleRioRes = selectedFont ?: return
        // 4 marks download in progress; completion sets 7, while isLoading checks for 2.
        downloadState.value = 4
        // Three rounds, 400 ms apart, each pick a value from the last one up to 33 above it, for
        // example 18, 40, 66, then 100. The run is bound to viewModelScope, so clearing the view
        // model midway leaves the state at 4 and the font not added.
        viewModelScope.launch {
            var current = 0
            for (i in 0..2) {
                delay(400)
                current = (current..current + 33).random()
                progress.value = current
            }
            progress.value = 100
            zalleRioRes.isAdded = true
            ZalleRioManager.getInstance().add(zalleRioRes)
            downloadState.value = 7
        }
    }

    fun isLoading() = downloadState.value == 2

    /** Whether the pack's rewarded ad unlocked the font. */
    var hasUnlocked = false

    /** The font's status (see [ZalleRioStatusCoroutine]) into [downloadState]. */
    suspend fun checkDownloadState() = attachZalleRio(this)

    /** A tap on unlock: the pack's rewarded ad, whose reward the pack's page hands to [onUnlocked]. */
    fun adUnlock(activity: Activity, resType: ThemeTabType) {
        SuperUnlockRewarded.show(activity)
    }

    /** The pack's rewarded ad paid out: the font is unlocked, and its download starts. */
    fun onUnlocked() {
        // Set even when startDownload returns early for lack of a selected font.
        hasUnlocked = true
        startDownload()
    }

    fun handleUseClick(intent: Intent?, isReward: Boolean, clickType: String) {
        // Reports nothing without a pack or an intent. A pack without a lock counts as Lock.VIDEO.
        val pack = ralveTra ?: return
        intent?.let {
            // Stored before applyTrackExtras runs, so a reward report carries the new clickType.
            this.clickType = clickType
            val trackSpec = PackPartEvents.partSpec(entrySource, pack)
            // 补充手写埋点参数
            val lock = pack.lock ?: Lock.VIDEO
            TrackUtils.putLock(trackSpec, lock)
            PackPartEvents.putUnlockSpec(it, trackSpec)

            if (isReward) {
                applyTrackExtras(trackSpec)
                PackPartEvents.reportUnlockRewardClick(it, trackSpec)
            } else {
                PackPartEvents.reportUnlockClick(it, trackSpec)
            }
            isRewarded = isReward
        }
    }

    fun handleApplyClick(intent: Intent?, isReward: Boolean, clickType: String) {
        val pack = ralveTra ?: return
        intent?.let {
            // Unlike handleUseClick, the flags are set before the report and no lock is put on the
            // spec.
            isRewarded = isReward
            this.clickType = clickType
            val trackSpec = PackPartEvents.partSpec(entrySource, pack)
            PackPartEvents.putApplyClickSpec(it, trackSpec)
            if (isReward) {
                applyTrackExtras(trackSpec)
                PackPartEvents.reportApplyRewardClick(it, trackSpec)
            } else {
                PackPartEvents.reportApplyClick(it, trackSpec)
            }
        }
    }

    fun handleRewardClick(intent: Intent?, isReward: Boolean, clickType: String) {
        val pack = ralveTra ?: return
        val lock = pack.lock ?: Lock.VIDEO
        intent?.let {
            // Reports only for packs whose lock type is LOCK_NONE. For any other lock, the flags
            // stay untouched.
            if (lock.type == Lock.LOCK_NONE) {
                isRewarded = isReward
                this.clickType = clickType
                val trackSpec = PackPartEvents.partSpec(entrySource, pack)
                TrackUtils.putLock(trackSpec, lock)
                PackPartEvents.putRewardSpec(it, trackSpec)

                if (isReward) {
                    applyTrackExtras(trackSpec)
                    PackPartEvents.reportRewardRewardClick(it, trackSpec)
                } else {
                    PackPartEvents.reportRewardClick(it, trackSpec)
                }
            }
        }
    }
}
