/*
 * Holds the LiveData for one sound pack's detail screen and decides which SoundPackState the
 * screen shows. updateDownloadState derives that state from the sound, the query string and
 * currentState. ProceedDownloadJob sets currentState before each call to it, so the state shown
 * follows the download's steps. buildTrack tags tracking parameters with the sound's name.
 */
package app.sound.viewmodel

import android.content.Intent
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec

import download.DownloadManager

import lantevia.SoundPackState

import tracking.TrackerHelper

import track.TrackUtils

class SoundDetailViewModel : ViewModel() {
    var sound: Sound? = null
    var query: String? = null
    private val iconLiveData = MutableLiveData<Drawable?>()
    val icon: MutableLiveData<Drawable?> = iconLiveData
    private val title = MutableLiveData<String?>()
    val titleData: MutableLiveData<String?> = title
    private val state = MutableLiveData<SoundPackState?>()
    val stateData: MutableLiveData<SoundPackState?> = state
    private val loading = MutableLiveData(false)
    val loadingData: MutableLiveData<Boolean> = loading
    private val downloading = MutableLiveData(false)
    val downloadingData: MutableLiveData<Boolean> = downloading
    val progress = MutableLiveData(0)
    val progressData: MutableLiveData<Int> = progress
    private val applying = MutableLiveData(false)
    val applyingData: MutableLiveData<Boolean> = applying

    val stateDownloading = 1
    val stateApplying = 2
    /**
     * 0 means no download has started, which leads to DOWNLOAD for the downloadable types.
     */
    var currentState: Int = 0

    fun buildTrack(intent: Intent?): TrackerHelper.TrackParams {
        val spec = TrackUtils.parseSpec(intent) ?: TrackSpec()
        spec.type = "sound"
        spec.title = sound?.name ?: ""
        val params = TrackUtils.buildParams(App.getContext())
        TrackUtils.applySpec(params, spec)
        return params
    }

    fun updateDownloadState() {
        val installedState = SoundPackState.APPLIED
        val applyableState = SoundPackState.APPLY
        val s = sound ?: return

        // A query that contains the sound's name or package name as a substring gives APPLIED
        // before type or currentState are checked. For example, query "a,b" with pkgName "b" gives
        // APPLIED.
        val q = query
        if (!q.isNullOrBlank()) {
            val name: String? = s.name
            if (!name.isNullOrBlank() && q.contains(name)) {
                state.value = installedState
                return
            }
            val pkg: String? = s.pkgName
            if (!pkg.isNullOrBlank() && q.contains(pkg)) {
                state.value = installedState
                return
            }
        }

        // Types other than 5 and 2 are applyable at once, and only those two go through DOWNLOAD,
        // DOWNLOADING and APPLY.
        if (s.type != 5 && s.type != 2) {
            state.value = applyableState
        } else if (currentState == stateDownloading) {
            state.value = SoundPackState.DOWNLOADING
        } else if (currentState == stateApplying) {
            state.value = applyableState
        } else {
            state.value = SoundPackState.DOWNLOAD
        }
    }

    override fun onCleared() {
        // Cancels the shared manager's downloads when this screen's view model is cleared.
        DownloadManager.getInstance().cancelAll()
        super.onCleared()
    }
}
