package ads

import analytics.events.UnlockRewardEvent
import android.app.Activity
import callback.AdCallback

/**
 * The rewarded unlock ad of the detail screens: the "tm_unlock_rw" slot. Its listeners hear the
 * reward and the close of each show.
 */
object RewardAdManager {
    private val slot = UnlockRewardEvent

    fun isAdReady(): Boolean = slot.isLoaded()

    fun load(activity: Activity) = slot.preload(activity)

    /**
     * Starts a load; [listener] hears how it ends.
     */
    fun loadAd(activity: Activity, listener: AdCallback?) = slot.load(activity, listener)

    /**
     * Shows the loaded ad; false when none is ready to show.
     */
    fun showAd(activity: Activity): Boolean = slot.show(activity)

    fun addListener(callback: AdCallback) = slot.addListener(callback)

    fun removeListener(callback: AdCallback) = slot.removeListener(callback)
}
