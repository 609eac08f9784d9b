/*
 * Interstitial slot that gates both loading and showing on the AdPolicy entry for its key. Both
 * overrides are final, so subclasses cannot skip the check. isReady also records each show check
 * in the policy stats and drops the key from AdPolicy.pending before deciding.
 */
package app.ads

import android.app.Activity
import android.util.Log
import callback.AdCallback
import logging.DebugSettings
import policy.AdPolicy
import policy.ShowCheckLog

open class InterstitialAdSlot(adUnitId: String) : SimpleAdSlot(adUnitId) {
    final override fun load(activity: Activity, listener: AdCallback?) {
        val config = AdPolicy.policyFor(oid)
        if (!config.enabled) {
            if (AdHelper.debug)
                Log.w("AdPack", "loadAd($oid): blocked by interstitial config!")
            return
        }
        super.load(activity, listener)
    }

    final override fun isReady(activity: Activity): Boolean {
        val config = AdPolicy.policyFor(oid)
        val reachable = config.enabled
        val isLoaded = isLoaded()
        val policy = AdPolicy.policyFor(oid)
        val canShow = policy.enabled && isLoaded
        val message = ShowCheckLog(policy, canShow)
        if (DebugSettings.enabled)
            Log.i(DebugSettings.TAG, message())

        // count the show attempt and whether it could be shown
        with(policy.stats) {
            // attempts grows on every call, and shown grows only when the policy is enabled and
            // the ad is loaded, so a disabled policy still counts an attempt.
            attempts++
            if (canShow) {
                shown++
            }
        }
        AdPolicy.pending.remove(oid)

        if (!reachable) {
            if (AdHelper.debug)
                Log.w("AdPack", "showAd($oid): blocked by interstitial config!")
            return false
        }
        return super.isReady(activity)
    }
}
