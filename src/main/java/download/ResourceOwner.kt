package download

import android.app.Activity
import android.view.View
import app.ads.BaseAdSlot
import app.ads.SimpleAdSlot

/**
 * The screen of a resource that is unlocked by a rewarded ad and then downloaded; its unlock sheet
 * drives it through these calls and follows it through a DownloadListener.
 */
interface ResourceOwner {
    fun adSlot(): SimpleAdSlot

    fun bannerSlot(): BaseAdSlot

    fun errorMessage(): String

    fun notifyFailed()

    fun onApply(activity: Activity, view: View, position: Int)

    fun setDownloadListener(listener: DownloadListener?)

    fun startDownload()

    fun updateDownloadState()
}
