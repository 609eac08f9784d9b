package app.ads

import adcore.AdManager
import adlistener.AdListener
import android.app.Activity
import callback.AdCallback

/**
 * One ad slot of the screens, named by its oid: loads, reports and shows the slot's ad through
 * the ad library.
 */
abstract class AdLoader(val oid: String) {

    open fun load(activity: Activity, listener: AdCallback?) {
        AdManager.load(activity, oid, listener)
    }

    fun load(activity: Activity) = load(activity, null)

    fun isLoaded(): Boolean = AdManager.find(oid)?.isLoaded == true

    open fun show(activity: Activity): Boolean = AdManager.show(activity, oid, null)

    fun addAdListener(listener: AdListener) {
        AdManager.slot(oid).adListeners.addIfAbsent(listener)
    }

    fun removeAdListener(listener: AdListener) {
        AdManager.find(oid)?.adListeners?.remove(listener)
    }

    companion object {
        @JvmStatic
        fun loadAd(slot: AdLoader, activity: Activity) = slot.load(activity)

        /** Loads [slot] unless it already holds an ad. */
        @JvmStatic
        fun fillAd(slot: AdLoader, activity: Activity) {
            if (!slot.isLoaded()) slot.load(activity)
        }
    }
}
