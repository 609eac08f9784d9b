package app.ads.placement

import android.app.Activity
import telmelia.SuperFeedNative

/**
 * The native ads of the super-theme list: its slots show feed ads, so a preload fills that slot.
 */
object ThemeListAd {

    @JvmStatic
    fun preload(activity: Activity) = SuperFeedNative.preload(activity)
}
