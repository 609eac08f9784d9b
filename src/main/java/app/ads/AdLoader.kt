package app.ads

import ad.config.AdFacade
import adcore.AdManager
import adlistener.AdListener
import android.app.Activity
import callback.AdCallback
import policy.AdPolicy

/**
 * An ad slot of the app, named by its oid in the ad config.
 */
open class AdLoader(val oid: String) {

    init {
        slots[oid] = this
    }

    /**
     * Starts loading this slot's ad; [listener] hears how this load ends.
     */
    open fun load(activity: Activity, listener: AdCallback? = null) {
        AdManager.load(activity, oid, listener)
    }

    fun preload(activity: Activity) = load(activity, null)

    fun isLoaded(): Boolean = AdManager.find(oid)?.isLoaded == true

    /**
     * Shows the loaded full-screen ad when the slot allows it. An enabled interstitial that is not
     * loaded yet waits in AdPolicy.pending and shows through AdHelper.showAdIfReady once it loads.
     */
    fun show(activity: Activity): Boolean {
        val ready = (this as? SimpleAdSlot)?.isReady(activity) ?: isLoaded()
        if (!ready) {
            if (this is InterstitialAdSlot && AdPolicy.policyFor(oid).enabled && !activity.isFinishing) {
                AdPolicy.pending.add(oid)
                load(activity, null)
            }
            return false
        }
        return AdFacade.showAd(activity, oid)
    }

    fun addListener(callback: AdCallback) {
        AdManager.slot(oid).callbacks.addIfAbsent(callback)
    }

    fun removeListener(callback: AdCallback) {
        AdManager.slot(oid).callbacks.remove(callback)
    }

    fun addAdListener(listener: AdListener) {
        AdManager.slot(oid).adListeners.addIfAbsent(listener)
    }

    fun removeAdListener(listener: AdListener) {
        AdManager.slot(oid).adListeners.remove(listener)
    }

    companion object {
        internal val slots = HashMap<String, AdLoader>()

        @JvmStatic
        fun loadAd(slot: AdLoader, activity: Activity) = slot.load(activity, null)

        /**
         * Loads the slot's next ad once the loaded one has been taken.
         */
        @JvmStatic
        fun fillAd(slot: AdLoader, activity: Activity) {
            if (!slot.isLoaded()) slot.load(activity, null)
        }
    }
}
