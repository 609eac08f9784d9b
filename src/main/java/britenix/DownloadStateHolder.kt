package britenix

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ads.BaseAdSlot
import app.ads.SimpleAdSlot
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import download.DownloadListener
import download.ResourceOwner
import java.lang.ref.WeakReference
import ui.ResourcePageAds
import ui.UnlockAdSlots
import unlock.sheet.UnlockSheetFragment
import window.WindowHelper

/**
 * The unlock sheet of a kaomoji / text-art / quote detail screen: state 0 opens it to unlock the
 * resource by a rewarded video, state 1 opens it on the download. The sheet follows the download
 * through [listenerRef].
 */
class DownloadStateHolder(private val activity: BritenixDetailActivity) : ResourceOwner {

    var listenerRef: WeakReference<DownloadListener>? = null

    private val viewModel: BritenixDetailViewModel
        get() = ViewModelProvider(activity)[BritenixDetailViewModel::class.java]

    fun updateState(state: Int) {
        val sheet = UnlockSheetFragment.setMode(if (state == 0) 0 else 1)
            .setTrackSpec(viewModel.buildTrackSpec())
            .newInstance(this)
        UnlockSheetFragment.show(sheet, activity.supportFragmentManager)
    }

    override fun adSlot(): SimpleAdSlot = when (activity.intent?.getIntExtra("res_type", 1)) {
        2 -> UnlockAdSlots.TextArt
        3 -> UnlockAdSlots.Quote
        else -> UnlockAdSlots.Britenix
    }

    override fun bannerSlot(): BaseAdSlot = ResourcePageAds.Preload

    override fun errorMessage(): String = activity.getString(R.string.unlock_successfully)

    override fun notifyFailed() {
        WindowHelper.show(activity)
    }

    override fun onApply(activity: Activity, view: View, position: Int) {
        this.activity.onApplyClick()
    }

    override fun setDownloadListener(listener: DownloadListener?) {
        listenerRef = listener?.let { WeakReference(it) }
    }

    /** The sheet's unlock button: the rewarded video is shown and the download follows. */
    override fun startDownload() {
        viewModel.unlockByAd()
    }

    override fun updateDownloadState() {
    }
}
