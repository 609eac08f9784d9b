/*
 * Wraps an AdMob AdView as NativeAdData so it can be placed in a container and reloaded. attachTo
 * moves the view into the given parent, installs the paid-event listener and sets isShown. refresh
 * then starts a new load only while the ad is shown and not already loading. It builds a
 * collapsible request when bannerExtra has bannerType 1 and a plain request otherwise. destroy
 * clears isShown and destroys the view, so later refresh calls return early.
 */
package app.ads.admob

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.kk.adpack.config.AdUnit
import com.kk.adpack.config.BannerExtra
import app.dispatch.ActionDispatcher
import ads.NativeAdData
import logging.DebugSettings

class AdmobBannerAd(val adView: AdView, oid: String, adUnit: AdUnit) : NativeAdData(oid, adUnit) {

    companion object {
        private const val TAG = "AdView-Admob: "
    }

    var bannerExtra: BannerExtra? = null
    /**
     * Set by attachTo and cleared by destroy; refresh does nothing while it is false.
     */
    var isShown: Boolean = false
    @JvmField
    var delegateOid: String? = null

    override fun destroy() {
        isShown = false
        adView.destroy()
    }

    override fun refresh() {
        super.refresh()
        if (DebugSettings.DEBUG_ENABLED) {
            Log.i(DebugSettings.TAG, "AdView-Admob: onRefresh: isShown: $isShown")
        }
        if (!isShown) {
            return
        }
        val hasLoading = adView.isLoading
        if (DebugSettings.DEBUG_ENABLED) {
            Log.i(DebugSettings.TAG, "AdView-Admob: onRefresh: hasLoading: $hasLoading")
        }
        if (hasLoading) {
            return
        }
        // A missing bannerExtra counts as type 0. For example, a null extra or type 2 both take
        // refreshNormal, and only type 1 goes collapsible.
        val bannerType = bannerExtra?.bannerType ?: 0
        if (DebugSettings.DEBUG_ENABLED) {
            Log.i(DebugSettings.TAG, "AdView-Admob: onRefresh: extra: $bannerExtra");
        }
        if (bannerType == 1) {
            refreshCollapsible()
        } else {
            refreshNormal()
        }
    }

    fun refreshNormal() {
        if (DebugSettings.DEBUG_ENABLED) {
            Log.i(DebugSettings.TAG, "AdView-Admob: refreshNormal: $oid, $adUnit")
        }
        val request = AdRequest.Builder().build()
        adView.loadAd(request)
    }

    private fun refreshCollapsible() {
        if (DebugSettings.DEBUG_ENABLED) {
            Log.i(DebugSettings.TAG, "AdView-Admob: refreshCollapsible: $oid, $adUnit")
        }

        // Copied to a local so the null check smart-casts; a null extra falls back to a plain
        // request.
        val extra = bannerExtra
        if (extra == null) {
            refreshNormal()
        } else {
            val gravity = extra.keyOrientation
            val extraBundle = Bundle()
            extraBundle.putString("collapsible", gravity)
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extraBundle)
                .build()
            adView.loadAd(adRequest)
        }
    }

    override fun attachTo(parent: ViewGroup) {
        parent.removeAllViews()
        // An Android View can have only one parent, so addView below would throw if the ad were
        // still inside another container.
        if (adView.parent != null) {
            val parentAdView = adView.parent
            (parentAdView as ViewGroup).removeView(adView)
        }
        adView.onPaidEventListener = ActionDispatcher(this, 18)
        parent.addView(adView)
        adView.visibility = View.VISIBLE
        parent.visibility = View.VISIBLE

        isShown = true
    }

    override fun toString(): String {
        return TAG + ", " + super.toString()
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }
}
