/*
 * Reward listener that also logs a reward_show Singular event after each showing.
 */
package app.ads

import singular.SingularEvents

open class RewardedAdSlot : RewardListener() {
    final override fun onAdShowed(oid: String) {
        super.onAdShowed(oid)
        SingularEvents.logEvent("reward_show")
    }
}
