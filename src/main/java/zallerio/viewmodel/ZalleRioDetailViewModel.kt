/*
 * Backs a font detail screen for a ZalleRioResouce. attachResource fills LiveData with a preview
 * string, a styled sample line, an action status, and a grid of styled letters that ends in an
 * action item. getZalleRioStatus works out the status on a background dispatcher from the applied
 * font, ZalleRioManager membership and the VIP flag. downloadZalleRio runs a timed download with
 * random progress, then registers the resource and moves the status to APPLY. The resource
 * property must be set by the caller first, and all coroutines run in viewModelScope, so they stop
 * when the view model is cleared.
 */
package zallerio.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.lock
import com.bralerix.data.model.Item
import com.bralerix.modularization.ZalleRio
import com.bralerix.plugin.track.TrackSpec
import app.designer.ui.ZalleRioPreviewAction
import app.designer.ui.ZalleRioPreviewLetter
import coolfontstore.ZalleRioManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import track.EventTracker
import track.TrackUtils
import actionstate.ActionStatus
import analytics.Analytics
import event.Event
import intents.IntentExtras

class ZalleRioDetailViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Both lists hold 26 entries in the same order, which the both-cases branch needs in order
         * to pair letters by index.
         */
        private val lowercaseLetters = listOf(
            "a",
            "b",
            "c",
            "d",
            "e",
            "f",
            "g",
            "h",
            "i",
            "j",
            "k",
            "l",
            "m",
            "n",
            "o",
            "p",
            "q",
            "r",
            "s",
            "t",
            "u",
            "v",
            "w",
            "x",
            "y",
            "z"
        )
        private val uppercaseLetters = listOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z"
        )
    }

    /**
     * Each MutableLiveData is exposed to observers through a read-only LiveData getter.
     */
    val previewText = MutableLiveData<String>()

    val previewTextAlias: LiveData<String>
        get() = previewText

    val fontItems = MutableLiveData<List<Item>>()
    val fontItemsAlias: LiveData<List<Item>>
        get() = fontItems

    val fontString = MutableLiveData<String>()

    val fontStringAlias: LiveData<String>
        get() = fontString

    val status = MutableLiveData<ActionStatus>()

    val statusAlias: LiveData<ActionStatus>
        get() = status

    val progress = MutableLiveData(0)

    val progressAlias: LiveData<Int>
        get() = progress

    val event = MutableLiveData<Event<Unit>>()

    /**
     * The inferred type is MutableLiveData, so unlike the other aliases this one lets observers
     * write values.
     */
    val eventAlias
        get() = event

    /**
     * Must be set by the caller, since nothing in this class assigns it.
     */
    var resource: ZalleRioResouce? = null

    fun downloadZalleRio() {
        val zalleRioResouce = resource ?: return
        viewModelScope.launch {
            status.value = ActionStatus.DOWNLOADING
            var base = 0
            // Each of the three 600 ms steps picks a value at most 33 above the last one. For
            // example, 0..33 gives 20, 20..53 gives 41 and 41..74 gives 70, so progress stays at
            // or below 99 until the final 100.
            repeat(3) {
                delay(600)
                progress.value = (base..base + 33).random()
                // The !! holds because the value was set on the line above in the same main-thread
                // coroutine.
                base = progress.value!!
            }
            progress.value = 100
            // The resource is marked added before it reaches the manager, so getZalleRioStatus
            // later treats it as added.
            zalleRioResouce.isAdded = true
            ZalleRioManager.getInstance().add(zalleRioResouce)
            status.value = ActionStatus.APPLY
        }
    }

    fun refreshZalleRioStatus() {
        val zalleRioResouce = resource ?: return
        viewModelScope.launch {
            status.value = getZalleRioStatus(zalleRioResouce)
        }
    }

    fun attachResource(resource: ZalleRioResouce) {
        viewModelScope.launch {
            // preview
            val app = getApplication<Application>()
            // The letter set follows the resource property. Unset gives uppercase, a single
            // supported case gives that case, and otherwise each entry pairs both cases, such as
            // "Aa" at index 0.
            val letterList = if (this@ZalleRioDetailViewModel.resource == null) {
                ArrayList(uppercaseLetters)
            } else if (this@ZalleRioDetailViewModel.resource!!.isSupportUpperCase() && !this@ZalleRioDetailViewModel.resource!!.isSupportLowCase()) {
                ArrayList(uppercaseLetters)
            } else if (!this@ZalleRioDetailViewModel.resource!!.isSupportUpperCase() && this@ZalleRioDetailViewModel.resource!!.isSupportLowCase()) {
                ArrayList(lowercaseLetters)
            } else {
                // 默认否则 大小写都支持
                ArrayList(uppercaseLetters).apply {
                    indices.forEach { index ->
                        this[index] = uppercaseLetters[index] + lowercaseLetters[index]
                    }
                }
            }
            val text = app.getString(R.string.zallerio_content_try_hint)
            previewText.value = resource.getPreview()
            // Styles the localized hint text with the argument's font for the sample line.
            fontString.value = ZalleRio.getInstance().getZalleRioString(text, resource)
            // judge cool font status
            status.value = getZalleRioStatus(resource)
            // items
            val items = mutableListOf<Item>()
            letterList.forEach {
                items.add(
                    ZalleRioPreviewLetter(
                        if (this@ZalleRioDetailViewModel.resource == null) it else ZalleRio.getInstance()
                            .getZalleRioString(it, this@ZalleRioDetailViewModel.resource)
                    )
                )
            }
            // The trailing action item mirrors the status set just above, and LOCKED is only a
            // fallback for null.
            items.add(ZalleRioPreviewAction((status.value ?: ActionStatus.LOCKED).previewStatus))
            fontItems.value = items
        }
    }

    /**
     * Runs on Dispatchers.Default and may set isAdded as a side effect.
     */
    private suspend fun getZalleRioStatus(resource: ZalleRioResouce): ActionStatus = withContext(Dispatchers.Default) {
        var zallerioStatus = ActionStatus.APPLY
        // The applied check comes first, so an applied font reads APPLIED even when not marked
        // added. Otherwise an added or manager-held font gives APPLY, a VIP one gives LOCKED and a
        // free one gives ADD.
        if (resource.mPreview == ZalleRioManager.getInstance().getApplied()?.mPreview) {
            zallerioStatus = ActionStatus.APPLIED
        } else if (!resource.isAdded) {
            if (ZalleRioManager.getInstance().contains(resource)) {
                // Brings the flag in line with the manager and leaves the status at APPLY.
                resource.isAdded = true
            } else {
                zallerioStatus = if (resource.isVip()) {
                    ActionStatus.LOCKED
                } else {
                    ActionStatus.ADD
                }
            }
        }
        zallerioStatus
    }

    fun buildTrackSpec(intent: Intent?): TrackSpec {
        // Falls back to a new TrackSpec when the intent carries none, and pageName is empty
        // without an intent or source.
        val trackSpec = TrackUtils.parseTrackSpec(intent) ?: TrackSpec()
        trackSpec.pageName = intent?.let { IntentExtras.getSource(it) } ?: ""
        trackSpec.type = "cool_font"
        // Without a resource, the spec keeps only the page, the type and what was parsed from the
        // intent.
        val zalleRioResouce = resource ?: return trackSpec
        trackSpec.title = zalleRioResouce.getPreview()
        trackSpec.key = zalleRioResouce.key
        trackSpec.unlockList =
            if (resource == null || !resource!!.isVip()) "free" else "vip_ad"
        trackSpec.target = "0"
        trackSpec.tp = "0"
        return trackSpec
    }

    fun reportUnlockClick(intent: Intent?) {
        // A null intent reports nothing.
        intent?.let {
            val trackSpec = buildTrackSpec(it)
            // The lock state goes in before the intent fields are copied, and the same params are
            // sent to both EventTracker and Analytics.
            TrackUtils.applyLock(trackSpec, lock(resource))
            TrackUtils.fillFromIntent(trackSpec, it)
            EventTracker.report(1, "rs_detail_page", "unlock_click", TrackUtils.toParams(trackSpec))
            Analytics.logEvent("rs_detail_page", "unlock_click", TrackUtils.toParams(trackSpec))
        }
    }

}
