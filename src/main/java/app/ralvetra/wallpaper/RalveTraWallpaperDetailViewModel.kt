/*
 * Holds the state of one wallpaper pack's detail page and drives its work. download() fetches the
 * pack's home and lock images into the image cache and publishes them as a list. applyResource()
 * sets them as the device wallpaper and then stores the pack as unlocked. openDetail and
 * openVideoDetail attach tracking data to an Intent. Progress goes through statusLiveData, which
 * status and unlockState return as the same object, while resultLiveData receives an Event holding
 * the last toLock value. packContent and ralveTraItem must be filled in before these methods do
 * anything, and all work runs in viewModelScope.
 */
package app.ralvetra.wallpaper

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import core.AppContextHolder
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.kk.wallpaper.pack.WallpaperContent
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.data.model.pack.WallContent
import com.bralerix.data.model.pack.WallPackContent
import com.bralerix.plugin.track.TrackSpec
import event.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sr.PackPartEvents
import track.ThemeTabType
import track.TrackUtils
import wallpaper.local.UnlockWallPackContentBlock
import wallpapertools.ImageFileCache
import wallpaper2.WallpaperSetter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RalveTraWallpaperDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The pack shown on the page; openDetail and openVideoDetail return at once while it is null.
     */
    var ralveTraItem: RalveTraItem? = null
    /**
     * Set by the open methods; while it is true they add click_type and show_type to the spec and
     * report the reward variant of the click.
     */
    var lockScreenMode: Boolean = false
    val loadingLiveData = MutableLiveData<Boolean>()
    val noWallpaperLiveData = MutableLiveData<Boolean>()
    val wallpapersLiveData = MutableLiveData<List<WallpaperContent>>()
    /**
     * Codes written here: 1 or 3 from checkUnlocked; 3 from unlock(), from setFailed and from any
     * uncaught error in the apply coroutine; 8 while applyResource runs; and 9 once a wallpaper is
     * set.
     */
    val statusLiveData = MutableLiveData<Int>()
    /** The status again, under the names the part's pages use. */
    val status get() = statusLiveData
    val unlockState: LiveData<Int> get() = statusLiveData
    val mutableWallpapers get() = wallpapersLiveData
    val wallpapers: LiveData<List<WallpaperContent>> get() = wallpapersLiveData
    /**
     * Traced values: a lock-only pack gives Event(2), a pack with both images gives Event(1) after
     * the home follow-up, and toLock null gives Event(0).
     */
    val resultLiveData = MutableLiveData<Event<Int>>()
    /** Asks the page to open the system picker on a live wallpaper service. */
    val parallaxWallpaperEvent = MutableLiveData<Event<Unit>>()
    val gravityWallpaperEvent = MutableLiveData<Event<Unit>>()
    val videoWallpaperEvent = MutableLiveData<Event<Unit>>()
    val unlocked = MutableLiveData<Any>()
    val applied = MutableLiveData<Any>()
    val progress = MutableLiveData<Any>()

    /**
     * Installed only on the applyResource coroutine, so an exception thrown there sets status 3
     * instead of reaching the default handler.
     */
    private val exceptionHandler = ExceptionHandler()
    val packContent = WallPackContent()
    val packType = ThemeTabType.WALLPAPER
    /**
     * Copied from the last open call and sent as click_type by addTrackExtras.
     */
    private var clickType = ""
    var showType = "manual"

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            statusLiveData.value = 3
        }
    }


    /**
     * Null content gives null. A missing URL or a failed download still yields a WallpaperContent,
     * but with a null uri.
     */
    suspend fun cacheWallpaper(content: WallContent?): WallpaperContent? {
        if (content == null) {
            return null
        }
        val imageUrl = content.imageUrl
        val file = if (imageUrl != null) ImageFileCache.download(imageUrl, getApplication()) else null
        return WallpaperContent(uri = file?.let { Uri.fromFile(it) })
    }

    fun addTrackExtras(trackSpec: TrackSpec) {
        trackSpec.putExtra("click_type", clickType)
        trackSpec.putExtra("show_type", showType)
    }

    /**
     * When the content has no image URL, the apply ends as failed through setFailed.
     */
    suspend fun setWallpaperFromUrl(content: WallContent, toLock: Int?) {
        val url = content.imageUrl ?: return setFailed()
        setSolidWallpaper(url, toLock)
    }

    fun applyResource() {
        if (!packContent.isValid) {
            return
        }
        val status = statusLiveData.value
        // 8 marks an apply that is already running
        if (status == null || status != 8) {
            statusLiveData.value = 8
            val lockContent = packContent.lockContent
            val wallContent = packContent.wallContent
            // Both contents are read before launch, so the coroutine uses the values present at
            // the call.
            viewModelScope.launch(exceptionHandler) {
                // From API 24 the lock image goes first with toLock 2, and setSolidWallpaper then
                // chains the home image; a home-only pack uses 1. Below 24 a single image is set
                // with toLock null, and the home image is preferred.
                if (Build.VERSION.SDK_INT >= 24) {
                    when {
                        lockContent != null -> setWallpaperFromUrl(lockContent, 2)
                        wallContent != null -> setWallpaperFromUrl(wallContent, 1)
                        else -> setFailed()
                    }
                } else {
                    when {
                        wallContent != null -> setWallpaperFromUrl(wallContent, null)
                        lockContent != null -> setWallpaperFromUrl(lockContent, null)
                        else -> setFailed()
                    }
                }
                // Runs once the set calls return, even when they ended through setFailed, and
                // stores the pack as unlocked on the IO dispatcher.
                withContext(Dispatchers.IO, UnlockWallPackContentBlock(packContent))
            }
        }
    }

    fun download() {
        if (!packContent.isValid) {
            return
        }
        loadingLiveData.value = true

        // The two downloads run in parallel; awaiting both before building the list keeps the
        // order fixed.
        viewModelScope.launch {
            val wallContentDeferred = async {
                cacheWallpaper(packContent.wallContent)
            }

            val lockContentDeferred = async {
                cacheWallpaper(packContent.lockContent)
            }

            val wallpaperContent = wallContentDeferred.await()

            val lockContent = lockContentDeferred.await()
            // The lock image is flagged and placed first, so a pack with both images yields [lock,
            // home].
            lockContent?.lockWallpaper = true
            val wallpapers = arrayListOf<WallpaperContent>()
            lockContent?.let { wallpapers.add(it) }
            wallpaperContent?.let { wallpapers.add(it) }
            loadingLiveData.value = false

            // The list is empty only when both contents were null, because cacheWallpaper returns
            // an object for any non-null content.
            if(wallpapers.isNotEmpty()) {
                wallpapersLiveData.value = wallpapers
            } else {
                noWallpaperLiveData.value = true
            }
        }

    }

    /**
     * Records the mode and click type, then builds a part spec for the pack. It tags the spec with
     * the pack's lock, or VIDEO when the pack has none, stores it in the Intent and reports an
     * unlock click. A null Intent or pack changes nothing.
     */
    fun openVideoDetail(
        data: Intent?,
        lockScreenMode: Boolean,
        clickType: String
    ) {
        val pack = ralveTraItem ?: return
        if (data != null) {
            this.lockScreenMode = lockScreenMode
            this.clickType = clickType
            val spec: TrackSpec = PackPartEvents.partSpec(
                packType,
                pack
            )
            TrackUtils.addLock(spec, pack.lock ?: Lock.VIDEO)
            PackPartEvents.putUnlockSpec(data, spec)
            if (lockScreenMode) {
                addTrackExtras(spec)
                PackPartEvents.reportUnlockRewardClick(data, spec)
            } else {
                PackPartEvents.reportUnlockClick(data, spec)
            }
        }
    }

    /**
     * Same flow as openVideoDetail, but for the apply click and without a lock tag.
     */
    fun openDetail(
        data: Intent?,
        lockScreenMode: Boolean,
        clickType: String
    ) {
        val pack = ralveTraItem ?: return
        if (data != null) {
            this.lockScreenMode = lockScreenMode
            this.clickType = clickType
            val spec: TrackSpec = PackPartEvents.partSpec(
                packType,
                pack
            )
            PackPartEvents.putApplyClickSpec(data, spec)
            if (lockScreenMode) {
                addTrackExtras(spec)
                PackPartEvents.reportApplyRewardClick(data, spec)
            } else {
                PackPartEvents.reportApplyClick(data, spec)
            }
        }
    }

    suspend fun setSolidWallpaper(colorUrl: String, toLock: Int?) {
        // The download and the set run on IO. The status and result writes below happen back on
        // the caller's dispatcher.
        val downloaded = withContext(Dispatchers.IO) {
            val file = ImageFileCache.download(colorUrl, AppContextHolder.getInstance().context)
            // If the download fails nothing is set, and the apply ends as failed.
            if (file != null) {
                WallpaperSetter.setWallpaper(AppContextHolder.getInstance().context, file, toLock)
            }
            file != null
        }
        if (!downloaded) {
            setFailed()
            return
        }

        // After the lock screen (2) is set, the home wallpaper follows with 1
        if (toLock != null && toLock == 2) {
            val content = packContent.wallContent
            // A lock-only pack ends here with status 9. Otherwise the call sets the home image and
            // finishes through the else branch with Event(1).
            if (content == null) {
                statusLiveData.value = 9
                resultLiveData.value = Event(toLock)
            } else {
                setWallpaperFromUrl(content, 1)
            }
        } else {
            statusLiveData.value = 9
            resultLiveData.value = (Event(toLock ?: 0))
        }
    }

    /** Status 3 when the pack's wallpapers are stored as unlocked, else 1. */
    suspend fun checkUnlocked() = CheckUnlockedTask(this)()

    /** The pack's rewarded ad paid out: the wallpapers are stored as unlocked and can be applied. */
    fun unlock() {
        // Status 3 is written only after the store finishes, because UnlockTask suspends on IO
        // until then.
        viewModelScope.launch {
            UnlockTask(this@RalveTraWallpaperDetailViewModel)()
            statusLiveData.value = 3
        }
    }

    fun isLoading(): Boolean {
        // True only while the status holds 2.
        return statusLiveData.value == 2
    }

    /**
     * Called when there is no image URL, when the download returned no file, or when the apply has
     * nothing to set.
     */
    fun setFailed() {
        statusLiveData.value = 3
    }
}
