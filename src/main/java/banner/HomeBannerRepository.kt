package banner

import adcore.AdManager
import analytics.events.UnlockRewardEvent
import callback.AdCallback

/**
 * Hands the events of an ad slot to a listener: the DIY unlock dialog asks for its rewarded
 * slot's events this way. A listener is added once however often it is requested.
 */
object HomeBannerRepository {
    fun currentKey(): String = UnlockRewardEvent.oid

    fun request(key: String, callback: AdCallback) {
        AdManager.slot(key).callbacks.addIfAbsent(callback)
    }
}
