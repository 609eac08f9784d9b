/*
 * Turns AppLovin MAX rewarded-ad callbacks into debug log lines tagged with `oid`, written only
 * while DebugSettings.enabled is true. Load, display, hide and reward callbacks stay open for
 * subclasses, while click and the video start and complete callbacks are final and can only log.
 * Each open method logs and nothing more, so a subclass that overrides one without calling super
 * drops that log line.
 */
package app.ads.max

import android.util.Log
import logging.DebugSettings
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

abstract class MaxRewardedListener(val oid: String) : MaxRewardedAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdLoaded")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdDisplayFailed")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdDisplayed")
    }

    final override fun onAdClicked(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdClicked")
    }

    override fun onAdHidden(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdHidden")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdLoadFailed")
    }

    /**
     * The reward argument is never read here, so any use of it has to live in an override.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onUserRewarded")
    }

    final override fun onRewardedVideoStarted(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onRewardedVideoStarted")
    }

    final override fun onRewardedVideoCompleted(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onRewardedVideoCompleted")
    }
}
