package ads

import analytics.events.FeedNaEvent
import android.app.Activity
import callback.AdCallback

/**
 * The native ad of a feed of wallpapers, from the feed's ad slot: [ad] is the loaded one, if any.
 */
class NativeAdManager private constructor() {
    val ad: NativeAdData?
        get() = FeedNaEvent.findAd()

    fun load(activity: Activity, listener: AdCallback?) = FeedNaEvent.load(activity, listener)

    companion object {
        val instance = NativeAdManager()
    }
}
