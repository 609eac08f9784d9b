/*
 * Ad callback that tracks whether a reward was earned during the current showing. onAdShowed
 * clears the flag, onRewardEarned sets it, and onAdClosed can then read it. @CallSuper keeps
 * subclasses from losing these flag updates.
 */
package app.ads

import ads.NativeAdData
import android.util.Log
import androidx.annotation.CallSuper
import callback.AdCallback
import logging.DebugSettings

open class RewardListener : AdCallback {
    var rewardEarned = false

    @CallSuper
    override fun onRewardEarned(oid: String) {
        rewardEarned = true
        if (DebugSettings.enabled)
            Log.d("ThemeLog", "onRewardEarned rewardEarned $rewardEarned")
    }

    override fun onAdClosed(oid: String) {
        if (DebugSettings.enabled)
            Log.d("ThemeLog", "onAdClosed rewardEarned $rewardEarned")
    }

    @CallSuper
    override fun onAdShowed(oid: String) {
        // Reset on each show so that a reward from an earlier showing is not read as earned for
        // this one.
        rewardEarned = false
        if (DebugSettings.enabled)
            Log.d("ThemeLog", "onAdShowed rewardEarned $rewardEarned")
    }

    final override fun onAdReady(ad: NativeAdData?) {}
    override fun onAdError(oid: String, errorMsg: String) {
        AdCallback.logFailedLoad(oid, errorMsg)
    }

    final override fun onAdClicked(oid: String) {}
    final override fun onAdLog(tag: String?, msg: String?) {
        AdCallback.logError(tag, msg)
    }
}
