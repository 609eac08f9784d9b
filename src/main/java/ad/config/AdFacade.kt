/*
 * Forwards ad display, ad unit lookup and native ad view creation to AdManager, and holds a
 * mutable version number that AdConfigVersionText reads.
 */
package ad.config

import android.app.Activity
import android.view.ViewGroup
import com.kk.adpack.config.AdUnit
import ads.NativeAdData
import adlistener.AdListener
import adcore.AdManager

object AdFacade {

    var version = 0

    fun showAd(activity: Activity, oid: String): Boolean {
        return AdManager.show(activity, oid, null)
    }

    fun getAdUnit(activity: Activity, oid: String): AdUnit? {
        val ad = AdManager.find(oid)
        // Gives null when AdManager finds nothing for the oid.
        return ad?.createAdUnit(activity)
    }

    fun createAdView(root: ViewGroup, oid: String, listener: AdListener?, activity: Activity?, isRoot: Boolean = false): NativeAdData? {
        return AdManager.createView(root, oid, listener, activity, isRoot)
    }
}
