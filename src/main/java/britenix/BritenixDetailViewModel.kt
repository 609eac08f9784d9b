package britenix

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.britenix.data.SaveUnlockedAction
import callback.AdCallback
import app.britenix.data.UnlockedBritenixQuery
import app.remote.ContentClient
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import track.EventTracker
import track.TrackUtils
import ui.UnlockAdSlots

/**
 * A kaomoji / text-art / quote resource (type 1, 2, 3) on its detail screen: read from the
 * unlocked ones in the database, else from the content server. [downloadStatus] tells which
 * action the screen offers: 1 unlock, 2 downloading, 3 apply. Unlocking saves the resource in
 * the database under its keyboard group.
 */
class BritenixDetailViewModel : ViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val isLoadFailed = MutableLiveData<Boolean>()
    val detailItem = MutableLiveData<BritenixProfile?>()
    /** 0 once the resource may be downloaded; 1 while its unlock must still be shown. */
    val unlockState = MutableLiveData<Int?>()
    val downloadStatus = MutableLiveData<Int>()
    val downloadProgress = MutableLiveData<Int>()
    /** True when the unlock's rewarded video may be shown now. */
    val adPermit = MutableLiveData<Boolean>()
    /** True while today's unlock video has not been shown yet. */
    val isCountDown = MutableLiveData<Boolean>()

    private var source = ""
    private var trackSpec: TrackSpec? = null
    private var resType = 1
    /** Set by [startUnlock]: the next reward starts the download. */
    private var downloadOnReward = false

    /** The unlock counts once the rewarded video reports its reward. */
    private val rewardCallback = object : AdCallback {
        override fun onRewardEarned(oid: String) {
            unlockState.postValue(0)
            if (downloadOnReward) {
                downloadOnReward = false
                startDownload()
            }
        }
    }

    init {
        UnlockAdSlots.Britenix.addListener(rewardCallback)
        UnlockAdSlots.TextArt.addListener(rewardCallback)
        UnlockAdSlots.Quote.addListener(rewardCallback)
    }

    override fun onCleared() {
        UnlockAdSlots.Britenix.removeListener(rewardCallback)
        UnlockAdSlots.TextArt.removeListener(rewardCallback)
        UnlockAdSlots.Quote.removeListener(rewardCallback)
    }

    fun setTrackInfo(source: String, spec: TrackSpec?) {
        this.source = source
        trackSpec = spec
    }

    fun loadData(key: String?, type: Int) {
        resType = type
        isLoading.value = true
        isLoadFailed.value = false
        viewModelScope.launch {
            val resKey = key.orEmpty()
            val unlocked = withContext(Dispatchers.IO) { UnlockedBritenixQuery(resKey) }
            val profile = unlocked ?: withContext(Dispatchers.IO) {
                try {
                    ContentClient.get<BritenixProfile>("britenix/$resKey", emptyMap(), BritenixProfile::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            isLoading.value = false
            if (profile == null) {
                isLoadFailed.value = true
                return@launch
            }
            profile.type = type
            detailItem.value = profile
            downloadStatus.value = if (unlocked != null) 3 else 1
        }
    }

    /**
     * The unlock button: with today's video still to be shown the unlock is offered first,
     * otherwise the resource is free to download.
     */
    fun requestUnlock() {
        unlockState.value = if (isCountDown.value == true) 1 else 0
        reportUnlock("click")
    }

    /** The page's action button: asks for the unlock, which starts the download once it is free. */
    fun handleAction() = requestUnlock()

    /** Shows the unlock's rewarded video; once it has been watched the download may start. */
    fun unlockByAd() {
        adPermit.value = true
        isCountDown.value = false
    }

    /**
     * The preview pop-up's unlock: shows the rewarded video of the resource's type, loading it first
     * when it is not ready; its reward starts the download. After a failed load the unlock may be tapped again.
     */
    fun startUnlock(activity: Activity) {
        downloadOnReward = true
        val slot = when (resType) {
            2 -> UnlockAdSlots.TextArt
            3 -> UnlockAdSlots.Quote
            else -> UnlockAdSlots.Britenix
        }
        if (slot.show(activity)) return
        slot.load(activity, object : AdCallback {
            override fun onAdLoaded(oid: String) {
                if (!activity.isFinishing) slot.show(activity)
            }
        })
    }

    /** Downloads the resource in three steps and saves it in the database under its group. */
    fun startDownload() {
        val profile = detailItem.value ?: return
        viewModelScope.launch {
            downloadStatus.value = 2
            var progress = 0
            repeat(3) {
                delay(300)
                progress = (progress..progress + 33).random()
                downloadProgress.value = progress
            }
            withContext(Dispatchers.IO) {
                SaveUnlockedAction(profile, BritenixKbGroup(profile.kbGroupKey, profile.type, profile.title, null))
            }
            downloadProgress.value = 100
            downloadStatus.value = 3
        }
    }

    fun buildTrackSpec(): TrackSpec {
        val spec = TrackSpec()
        TrackUtils.fillSpec(spec, trackSpec)
        spec.pageName = source
        spec.type = when (resType) {
            2 -> "textart"
            3 -> "quote"
            else -> "britenix"
        }
        detailItem.value?.let {
            spec.key = it.key
            spec.title = it.title.orEmpty()
        }
        return spec
    }

    fun reportUnlock(action: String) {
        EventTracker.report(1, "rs_detail_page", "unlock_$action", TrackUtils.toParams(buildTrackSpec()))
    }

    fun reportApply(action: String) {
        EventTracker.report(1, "rs_detail_page", action, TrackUtils.toParams(buildTrackSpec()))
    }
}
