/*
 * Slot that creates native ads inside a container through AdManager and keeps the latest one in
 * realAd. refresh and later attach calls reuse that ad.
 */
package app.ads

import ads.NativeAdData
import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import callback.AdCallback
import adcore.AdManager
import factory.AdNotFoundLog
import logging.DebugSettings

abstract class BaseAdSlot(adUnitId: String) : AdLoader(adUnitId) {
    open var realAd: NativeAdData? = null
    /**
     * Gives null when nothing is registered for oid. Only an ad of the wrong type also logs a
     * warning, and only when debug logging is on.
     */
    open fun findAd():NativeAdData? = AdManager.find(oid)?.ad().let { ad ->
        if (ad == null) null else ad as? NativeAdData ?: AdNotFoundLog(oid).let { message ->
            if (DebugSettings.enabled)
                Log.w(DebugSettings.TAG, message())
            null
        }
    }
    fun refresh(){
        if (DebugSettings.enabled)
            Log.i(DebugSettings.TAG, "refresh: realAd: $realAd")
        realAd?.refresh()
    }
    open fun attachAdInternal(
        container: ViewGroup, activity: Activity? = null, _reset: Boolean = false,
        listener: AdCallback? = null, ready:Boolean = true): NativeAdData? {
        // Creates a new ad only when a reset is requested or the container is empty. Otherwise it
        // returns the earlier realAd, which stays null if this slot never created one.
        if (_reset || container.childCount == 0)
            AdManager.create(container, oid, listener, activity, ready).also { realAd = it }
        return realAd
    }
    open fun attachAd(container: ViewGroup, activity: Activity?):NativeAdData? {
        return attachAdInternal(container, activity)
    }
}
