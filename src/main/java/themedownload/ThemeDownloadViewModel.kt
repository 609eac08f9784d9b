package themedownload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import record.ThemeRecordManager
import theme.ThemeManager
import track.TrackEvents
import tracking.TrackerHelper.TrackParams

/**
 * The theme pack the download page downloads and how far it is. The page feeds the download
 * broadcasts into progressLiveData and tipLiveData and calls refresh after each status.
 * statusLiveData is the percent done: 0 to 99 while downloading, [STATUS_DONE] once the theme is
 * there, [STATUS_FAILED] after a failure.
 */
class ThemeDownloadViewModel : ViewModel() {

    var theme: Theme? = null
    var themeName: String = ""
    var packageName: String = ""
    var zipUrl: String? = null
    var pageName: String = ""

    val progressLiveData = MutableLiveData<Int>()
    val tipLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()

    private val mutableStatus = MediatorLiveData<Int>()
    val statusLiveData: LiveData<Int> = mutableStatus

    /** A failed download: the page tells the user in a dialog. */
    val dialogLiveData: LiveData<Boolean> = tipLiveData

    /** Set once the theme is there: the page brings up what it recommends next. */
    private val mutableRecommend = MutableLiveData<Boolean>()
    val recommendLiveData: LiveData<Boolean> = mutableRecommend

    /** Set when there is no theme to download: the page closes. */
    private val mutableDismiss = MutableLiveData<Boolean>()
    val dismissLiveData: LiveData<Boolean> = mutableDismiss

    init {
        mutableStatus.addSource(progressLiveData) { progress ->
            if (progress in 0..99) mutableStatus.value = progress
        }
        mutableStatus.addSource(tipLiveData) { failed ->
            if (failed) mutableStatus.value = STATUS_FAILED
        }
    }

    fun refresh() {
        if (theme == null) {
            mutableDismiss.value = true
            return
        }
        val themes = ThemeManager.Holder.INSTANCE
        if (themes.findByPackage(packageName) != null || themes.load(packageName) != null) {
            loadingLiveData.value = false
            if (mutableStatus.value != STATUS_DONE) {
                mutableStatus.value = STATUS_DONE
                mutableRecommend.value = true
            }
        } else if (!ThemeRecordManager.getInstance().isDownloading(packageName)) {
            loadingLiveData.value = false
        }
    }

    fun logEvent(action: String) {
        TrackEvents.track(
            "download_page", action,
            TrackParams().put("pkg_name", packageName).put("page_name", pageName)
        )
    }

    companion object {
        const val STATUS_DONE = 100
        const val STATUS_FAILED = -1
    }
}
