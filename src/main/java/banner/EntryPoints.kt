package banner

import callback.AdCallback
import track.EventTracker

/**
 * Reports the DIY unlock ad's show, reward and close as "diy_unlock_ad" events, with the oid as
 * the parameter.
 */
object EntryPoints : AdCallback {
    override fun onAdShowed(oid: String) {
        EventTracker.report("diy_unlock_ad", "show", mapOf("oid" to oid))
    }

    override fun onRewardEarned(oid: String) {
        EventTracker.report("diy_unlock_ad", "reward", mapOf("oid" to oid))
    }

    override fun onAdClosed(oid: String) {
        EventTracker.report("diy_unlock_ad", "close", mapOf("oid" to oid))
    }
}
