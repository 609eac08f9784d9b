/*
 * Adapts AdMob to the AdProvider interface. createView returns a ViewAd wrapping an AdView, and
 * createLoader returns a FullScreenAd that loads a rewarded ad for FORMAT_REWARDED units and an
 * interstitial otherwise. Each ad turns the SDK's callbacks into AdUnitListener events through the
 * base class's loaded and failed, so the slot hears of loads, failures, shows, clicks, rewards and
 * closes. Unit ids come from the config's map by unit key, and each paid event goes to the
 * config's revenue reporter.
 */
package admob

import ad.provider.AdProvider
import adinstance.AdInstance
import adlistener.AdUnitListener
import adloader.AdLoader
import admobconfig.AdmobConfig
import ads.NativeAdData
import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.kk.adpack.config.AdUnit
import com.kk.adpack.config.OidConfig

/**
 * Google AdMob: banners and native slots as ad views, interstitial and rewarded ads full screen.
 * Every paid event goes to the config's revenue reporter.
 */
class AdmobProvider(private val config: AdmobConfig) : AdProvider {
    override val name: String = "admob"

    /**
     * A key with no mapping is used as the unit id as it stands.
     */
    private fun unitId(item: AdUnit): String = config.units[item.key] ?: item.key

    override fun createLoader(oid: String, item: AdUnit, listener: AdUnitListener): AdLoader =
        FullScreenAd(oid, item, listener)

    override fun createView(oid: String, item: AdUnit, listener: AdUnitListener): AdInstance =
        ViewAd(oid, item, listener)

    private inner class ViewAd(oid: String, item: AdUnit, listener: AdUnitListener) :
        AdInstance(oid, item, listener) {
        private var data: AdmobViewData? = null

        override fun load(activity: Activity) {
            // A reload destroys the earlier AdView first, so it does not outlive the new one.
            data?.destroy()
            val adView = AdView(activity)
            adView.adUnitId = unitId(adUnit)
            // The banner format gets the 320x50 banner size; any other view format gets the
            // 300x250 medium rectangle.
            adView.adSize = if (adUnit.format == OidConfig.FORMAT_BANNER) AdSize.BANNER else AdSize.MEDIUM_RECTANGLE
            adView.adListener = object : com.google.android.gms.ads.AdListener() {
                override fun onAdLoaded() = loaded()
                override fun onAdFailedToLoad(error: LoadAdError) = failed(error.message)
                // The impression is reported as the show, which OidAds turns into its open and
                // impression events.
                override fun onAdImpression() = listener.onShown(this@ViewAd)
                override fun onAdClicked() = listener.onClicked(this@ViewAd)
            }
            adView.onPaidEventListener = OnPaidEventListener { value ->
                config.revenueReporter(oid, value, adView, adView.adUnitId, adView.responseInfo?.mediationAdapterClassName)
            }
            // data is set before loadAd runs; OidAds asks for it only once isLoaded is true.
            data = AdmobViewData(adView, oid, adUnit)
            adView.loadAd(AdRequest.Builder().build())
        }

        // Because this is a NativeAdData, OidAds places it in a container instead of showing it,
        // and show stays false.
        override fun ad(): Any? = data

        override fun destroy() {
            super.destroy()
            data?.destroy()
        }
    }

    private inner class FullScreenAd(oid: String, item: AdUnit, listener: AdUnitListener) :
        AdLoader(oid, item, listener) {
        private var interstitial: InterstitialAd? = null
        private var rewarded: RewardedAd? = null

        /**
         * Shared by whichever of the two ads loads, so both report show, click, show failure and
         * close the same way.
         */
        private val contentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = listener.onShown(this@FullScreenAd)
            override fun onAdClicked() = listener.onClicked(this@FullScreenAd)
            override fun onAdFailedToShowFullScreenContent(error: AdError) =
                listener.onShowFailed(this@FullScreenAd, error.message)
            override fun onAdDismissedFullScreenContent() = listener.onClosed(this@FullScreenAd)
        }

        override fun load(activity: Activity) {
            val request = AdRequest.Builder().build()
            if (adUnit.format == OidConfig.FORMAT_REWARDED) {
                RewardedAd.load(activity, unitId(adUnit), request, object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        ad.fullScreenContentCallback = contentCallback
                        ad.onPaidEventListener = OnPaidEventListener { value ->
                            config.revenueReporter(oid, value, ad, ad.adUnitId, ad.responseInfo.mediationAdapterClassName)
                        }
                        rewarded = ad
                        loaded()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) = failed(error.message)
                })
            } else {
                InterstitialAd.load(activity, unitId(adUnit), request, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        ad.fullScreenContentCallback = contentCallback
                        ad.onPaidEventListener = OnPaidEventListener { value ->
                            config.revenueReporter(oid, value, ad, ad.adUnitId, ad.responseInfo.mediationAdapterClassName)
                        }
                        interstitial = ad
                        loaded()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) = failed(error.message)
                })
            }
        }

        override fun show(activity: Activity): Boolean {
            // An ad shows once, so it is dropped before its callbacks run.
            val rewardedAd = rewarded
            val interstitialAd = interstitial
            rewarded = null
            interstitial = null
            // usedUp clears isLoaded so the slot will not hand this ad out again; a new show needs
            // a new load.
            usedUp()
            when {
                // The lambda runs when the user earns the reward; OidAds passes it on as
                // onAdCompleted and onRewardEarned.
                rewardedAd != null -> rewardedAd.show(activity) { listener.onRewarded(this) }
                interstitialAd != null -> interstitialAd.show(activity)
                else -> return false
            }
            // True means the show was started; a failure to show arrives later through
            // onAdFailedToShowFullScreenContent.
            return true
        }

        override fun destroy() {
            super.destroy()
            // Dropping both references leaves show nothing to display, so it returns false.
            rewarded = null
            interstitial = null
        }
    }
}

/**
 * An AdMob ad view placed in the app's container.
 */
class AdmobViewData(val adView: AdView, oid: String, adUnit: AdUnit) : NativeAdData(oid, adUnit) {
    /**
     * place empties parent and moves the AdView into it, detaching it from any former parent
     * first.
     */
    override fun attachTo(parent: ViewGroup) = place(adView, parent)

    override fun refresh() {
        // Skips the request while one is in flight, so refresh calls in quick succession start
        // only one load.
        if (!adView.isLoading) adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * The view cannot load again after this; a new ViewAd load builds a fresh AdView.
     */
    override fun destroy() = adView.destroy()
}
