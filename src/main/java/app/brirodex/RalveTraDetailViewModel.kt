/*
 * Holds the state of a pack detail screen as LiveData: picture download status, the chosen part,
 * per-part unlock and apply state, apply progress and background color. download fetches the wall,
 * lock and theme preview pictures of ralveTra in parallel. It then posts downloadDone, or failure
 * through the error handler. Callers fill unlockStates and applyStates; markUnlocked and
 * markApplied flip entries, and markApplied turns the applied count into a percent. ralveTra must
 * be set first, since download and reportPopupShow do nothing while it is null.
 */
package app.brirodex

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drareren.ItemType
import app.drareren.MaterialResource
import com.facebook.internal.t_2
import com.bralerix.data.model.pack.RalveTraApplyState
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.data.model.pack.RalveTraUnlockState
import com.bralerix.plugin.track.TrackSpec
import core.AppContextHolder
import event.Event
import image.ImageDownloader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import track.EventTracker
import track.ThemeTabType
import track.TrackUtils

class RalveTraDetailViewModel : ViewModel() {

    private val tag: String = "RalveTraDetailViewModel"

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableDownloadDone = MutableLiveData<Event<Unit>>()
    val downloadDone: LiveData<Event<Unit>> = mutableDownloadDone
    val mutableResType = MutableLiveData<Event<ThemeTabType>>()
    val resType: LiveData<Event<ThemeTabType>> = mutableResType
    val mutableSelectedRes = MutableLiveData<ThemeTabType>()
    val selectedRes: LiveData<ThemeTabType> = mutableSelectedRes
    val mutableFailure = MutableLiveData<Event<Unit>>()
    val failure: LiveData<Event<Unit>> = mutableFailure

    /**
     * 应用进度
     */
    private val mutableProgressVisible = MutableLiveData<Boolean>()
    val progressVisible: LiveData<Boolean> = mutableProgressVisible
    private val mutableAllApplied = MutableLiveData<Event<Boolean>>()
    val allApplied: LiveData<Event<Boolean>> = mutableAllApplied
    private val mutableProgress = MutableLiveData<Int>()
    val progress: LiveData<Int> = mutableProgress
    /**
     * These expose the same LiveData as progressVisible and progress under a second name.
     */
    val applyLoading: LiveData<Boolean> get() = progressVisible
    val applyProgress: LiveData<Int> get() = progress
    val mutableUnlockEvent = MutableLiveData<Event<Boolean>>()
    val unlockEvent: LiveData<Event<Boolean>> = mutableUnlockEvent

    /**
     * Nothing here adds to these lists; their order decides which locked part
     * findPendingUnlockType falls back to.
     */
    val unlockStates = ArrayList<RalveTraUnlockState>()
    val applyStates = ArrayList<RalveTraApplyState>()

    /** The download of each part's pictures that an unlock from the unlock page started. */
    val states = HashMap<String?, MaterialResource>()
    val themeType = MutableLiveData<ItemType>()
    val mutableBgColor = MutableLiveData<Int>()
    val bgColor: LiveData<Int> = mutableBgColor

    var ralveTra: RalveTraItem? = null
    var selectedType: String? = null
    /**
     * Sent as the show_type extra in every popup report.
     */
    var showType: String = "manual"
    var isAutoApplyPending: Boolean = false
    var isFirstLoad: Boolean = true
    var isDownloadRequested = false
    var isRewarded = false

    /** Whether the pack's pictures are still downloading. */
    fun isLoading() = mutableLoading.value == true

    /** The part that the next reports are about. */
    fun applyTrackExtras(resType: ThemeTabType) {
        selectedType = resType.type
    }

    /**
     * Returns without touching loading when ralveTra is null; a call while loading is true is
     * dropped, so only one download batch runs at a time.
     */
    fun download(context: Context) {
        val item = ralveTra ?: return
        if (mutableLoading.value == true) {
            return
        }
        mutableLoading.value = true

        // A failed download fails its async child, which cancels this launch; errorHandler then
        // clears loading and posts failure instead of downloadDone.
        viewModelScope.launch(errorHandler) {
            val jobs = ArrayList<Deferred<*>>()

            jobs.add(async {
                // Missing content gives a null result that is still awaited, so a pack without
                // wall or lock content simply finishes with fewer downloads.
                val imageUrl = item.wallContent?.imageUrl ?: return@async null
                ImageDownloader.download(imageUrl, context)
            })

            jobs.add(async {
                val imageUrl = item.lockContent?.imageUrl ?: return@async null
                ImageDownloader.download(imageUrl, context)
            })

            item.themeContent?.detailPreviewUrl()?.let {
                jobs.add(async {
                    ImageDownloader.download(it, context)
                })
            }

            // Every job is awaited before loading is cleared, so downloadDone fires only after all
            // pictures have finished.
            jobs.forEach { it.await() }

            mutableLoading.value = false
            mutableDownloadDone.value = Event(Unit)
        }
    }

    /** The unlock state of the chosen part. */
    fun getSelectedItem(): RalveTraUnlockState? = unlockStates.firstOrNull { it.type == selectedType }

    /** Fetches the pictures of [pack]'s part [item] while its ad plays. */
    fun downloadExecutor(item: RalveTraUnlockState, pack: RalveTraItem) {
        // The entry for the type is reused, so repeated calls for one part update the same
        // MaterialResource.
        val state = states.getOrPut(item.type) { MaterialResource() }
        state.status = MaterialResource.DOWNLOADING
        // Keyboard fetches the theme preview; wallpaper fetches the wall and lock pictures. Any
        // other type gets no URLs and is marked DOWNLOADED at once.
        val urls = when (item.type) {
            ThemeTabType.KEYBOARD.type -> listOfNotNull(pack.themeContent?.detailPreviewUrl())
            ThemeTabType.WALLPAPER.type -> listOfNotNull(pack.wallContent?.imageUrl, pack.lockContent?.imageUrl)
            else -> emptyList()
        }
        val context = AppContextHolder.getInstance().getAppContext()
        viewModelScope.launch {
            // Unlike download, exceptions are caught here: a failure sets status back to NONE and
            // posts no failure event.
            state.status = try {
                urls.forEach { ImageDownloader.download(it, context) }
                MaterialResource.DOWNLOADED
            } catch (e: Exception) {
                MaterialResource.NONE
            }
        }
    }

    private val errorHandler = ErrorHandler()

    /**
     * Being registered under the CoroutineExceptionHandler key is what lets launch(errorHandler)
     * route uncaught failures to handleException.
     */
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            mutableLoading.value = false
            mutableFailure.value = Event(Unit)
        }
    }

    /**
     * 查找未解锁的准备显示的popup类型
     *
     */
    fun findPendingUnlockType(): String? {
        // Example: with states [keyboard locked, wallpaper locked] and selectedType wallpaper,
        // wallpaper is returned. If wallpaper is unlocked, keyboard is returned. When all are
        // unlocked or the list is empty, the result is null.
        val state = unlockStates.firstOrNull {
            !it.isUnlock && selectedType == it.type
        }
        return state?.type ?: unlockStates.firstOrNull {
            !it.isUnlock
        }?.type
    }

    /**
     * 标记某个类型的资源已经解锁
     */
    fun markUnlocked(type: String) {
        if (t_2.f) {
            Log.d(tag, "markUnlockState() -> type=$type")
        }
        // Only the first state with this type changes; an unknown type leaves every state as it
        // was.
        unlockStates.firstOrNull {
            it.type == type
        }?.run {
            isUnlock = true
        }
    }

    /**
     * The part is posted both as plain state and wrapped in an Event.
     */
    fun selectResType(resType: ThemeTabType) {
        mutableSelectedRes.value = resType
        mutableResType.value = Event(resType)
    }

    fun reportPopupShow(intent: Intent?) {
        val item = ralveTra ?: return
        intent ?: return
        // Nothing is reported without ralveTra, intent and selectedType. When no locked type
        // remains, the finish popup is reported; otherwise the quickset popup is reported.
        val type = findPendingUnlockType()
        // selectedType is checked only after findPendingUnlockType, which falls back to the first
        // locked state when it is null.
        val selected = selectedType ?: return
        val spec = TrackSpec().apply {
            putExtra("open_type", qa.ScreenUtils.packOpenType)
            this.type = "supertheme"
            putExtra("subtype", selected)
            title = item.title.orEmpty()
            key = item.key.orEmpty()
            unlockList = TrackUtils.toUnlockList(item.lock)
            putExtra("show_type", showType)
        }
        if (type == null) {
            TrackUtils.appendIntentExtras(spec, intent)
            EventTracker.report(
                1,
                "rs_finish_popup",
                "show",
                TrackUtils.toExtra(spec)
            )
        } else {
            TrackUtils.appendIntentExtras(spec, intent)
            EventTracker.report(
                1,
                "rs_quickset_popup",
                "show",
                TrackUtils.toExtra(spec)
            )
        }
    }

    /**
     * 标记某个类型的资源已经应用
     */
    fun markApplied(resType: ThemeTabType) {
        // Only the first matching state is marked; an unknown type leaves the count unchanged but
        // still refreshes progress.
        applyStates.firstOrNull {
            it.type == resType.type
        }?.run {
            isApplied = true
        }

        val done = applyStates.count {
            it.isApplied
        }

        val total = applyStates.size

        // Example: with 3 states and 2 applied, 2*100/3 = 66 and progress is shown. At 3 of 3 it
        // is 100, progress hides and allApplied fires. An empty list counts as all applied, since
        // 0 == 0, so the division is never reached with zero.
        if (total == done) {
            mutableProgress.value = 100
            mutableProgressVisible.value = false
            mutableAllApplied.value = Event(true)
        } else {
            val progress = done * 100 / total
            mutableProgress.value = progress
            mutableProgressVisible.value = true
        }
    }
    
    fun hideProgress() {
        mutableProgressVisible.value = false
    }
    
    fun isProgressVisible(): Boolean {
        return mutableProgressVisible.value == true
    }
}
