/*
 * Turns every callback of an AppLovin MAX ad view into a debug log line that carries the owner's
 * `oid`, and logs only while DebugSettings.enabled is true. Subclasses may override only
 * onAdLoaded and onAdLoadFailed. Display, click, hide, expand and collapse are final, so they can
 * only log.
 */
package app.ads.max

import android.util.Log
import logging.DebugSettings
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

abstract class MaxAdViewListener(val oid: String) : MaxAdViewAdListener {
    /**
     * An override that does not call super loses this log line.
     */
    override fun onAdLoaded(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdLoaded")
    }

    final override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdDisplayFailed")
    }

    final override fun onAdDisplayed(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdDisplayed")
    }

    final override fun onAdClicked(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdClicked")
    }

    final override fun onAdHidden(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdHidden")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdLoadFailed")
    }

    final override fun onAdExpanded(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdExpanded")
    }

    final override fun onAdCollapsed(ad: MaxAd) {
        if (DebugSettings.enabled) Log.d(DebugSettings.TAG, "${oid}, Max, onAdCollapsed")
    }
}
