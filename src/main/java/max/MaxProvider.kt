/*
 * Each AdUnit becomes a MAX ad. createView gives a ViewAd that builds a banner or MREC view, and
 * createLoader gives a FullScreenAd that builds a rewarded or interstitial ad. Both get the MAX
 * unit id from the config's units map, report load results through loaded and failed, and send
 * every revenue event to the config's revenue reporter with their oid. Show, reward and close
 * events of full-screen ads go to the unit listener.
 */
package max

import ad.provider.AdProvider
import adinstance.AdInstance
import adlistener.AdUnitListener
import adloader.AdLoader
import ads.NativeAdData
import android.app.Activity
import android.view.ViewGroup
import app.ads.max.MaxAdViewListener
import app.ads.max.MaxRewardedListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.config.OidConfig
import common.MaxConfig

/**
 * AppLovin MAX: banners and native slots (MREC) as ad views, interstitial and rewarded ads full
 * screen. Every impression's revenue goes to the config's revenue reporter.
 */
class MaxProvider(private val config: MaxConfig) : AdProvider {
    override val name: String = "max"

    /**
     * The unit key maps to a MAX unit id in the config. A key with no entry is used as the id
     * itself.
     */
    private fun unitId(item: AdUnit): String = config.units[item.key] ?: item.key

    override fun createLoader(oid: String, item: AdUnit, listener: AdUnitListener): AdLoader =
        FullScreenAd(oid, item, listener)

    override fun createView(oid: String, item: AdUnit, listener: AdUnitListener): AdInstance =
        ViewAd(oid, item, listener)

    private inner class ViewAd(oid: String, item: AdUnit, listener: AdUnitListener) :
        AdInstance(oid, item, listener) {
        private var data: MaxViewData? = null

        override fun load(activity: Activity) {
            // Each load replaces the previous view, and the old view is destroyed first so that a
            // reload does not leave it alive.
            data?.destroy()
            // Only FORMAT_BANNER gives a banner. Every other format, native included, becomes an
            // MREC view.
            val format = if (adUnit.format == OidConfig.FORMAT_BANNER) MaxAdFormat.BANNER else MaxAdFormat.MREC
            val adView = MaxAdView(unitId(adUnit), format, activity)
            adView.setListener(object : MaxAdViewListener(oid) {
                override fun onAdLoaded(ad: MaxAd) {
                    super.onAdLoaded(ad)
                    loaded()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    super.onAdLoadFailed(adUnitId, error)
                    failed(error.message)
                }
            })
            adView.setRevenueListener { ad -> config.revenueReporter(oid, ad) }
            // data is set before loadAd, so ad() already returns the wrapper while the view is
            // still loading.
            data = MaxViewData(adView, oid, adUnit)
            adView.loadAd()
        }

        // The ad handed out is the MaxViewData wrapper, not the MaxAdView itself, and it is null
        // before the first load.
        override fun ad(): Any? = data

        override fun destroy() {
            super.destroy()
            data?.destroy()
        }
    }

    private inner class FullScreenAd(oid: String, item: AdUnit, listener: AdUnitListener) :
        AdLoader(oid, item, listener) {
        private var interstitial: MaxInterstitialAd? = null
        private var rewarded: MaxRewardedAd? = null

        override fun load(activity: Activity) {
            // Only the rewarded format gets a MaxRewardedAd. Every other format loads as an
            // interstitial.
            if (adUnit.format == OidConfig.FORMAT_REWARDED) {
                val ad = MaxRewardedAd.getInstance(unitId(adUnit), activity)
                ad.setListener(object : MaxRewardedListener(oid) {
                    override fun onAdLoaded(ad: MaxAd) {
                        super.onAdLoaded(ad)
                        loaded()
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        super.onAdLoadFailed(adUnitId, error)
                        failed(error.message)
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                        super.onAdDisplayed(ad)
                        listener.onShown(this@FullScreenAd)
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        super.onAdDisplayFailed(ad, error)
                        listener.onShowFailed(this@FullScreenAd, error.message)
                    }

                    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                        super.onUserRewarded(ad, reward)
                        listener.onRewarded(this@FullScreenAd)
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        super.onAdHidden(ad)
                        listener.onClosed(this@FullScreenAd)
                    }
                })
                ad.setRevenueListener { maxAd -> config.revenueReporter(oid, maxAd) }
                rewarded = ad
                ad.loadAd()
            } else {
                val ad = MaxInterstitialAd(unitId(adUnit), activity)
                ad.setListener(object : MaxAdListener {
                    // This listener also forwards clicks to onClicked, while the rewarded branch
                    // reports onRewarded.
                    override fun onAdLoaded(ad: MaxAd) = loaded()
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = failed(error.message)
                    override fun onAdDisplayed(ad: MaxAd) = listener.onShown(this@FullScreenAd)
                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) =
                        listener.onShowFailed(this@FullScreenAd, error.message)
                    override fun onAdClicked(ad: MaxAd) = listener.onClicked(this@FullScreenAd)
                    override fun onAdHidden(ad: MaxAd) = listener.onClosed(this@FullScreenAd)
                })
                ad.setRevenueListener { maxAd -> config.revenueReporter(oid, maxAd) }
                interstitial = ad
                ad.loadAd()
            }
        }

        /**
         * Returns false when nothing is loaded or the ad is not ready yet. Otherwise usedUp runs
         * before showAd, so the loader counts as spent even if showing then fails.
         */
        override fun show(activity: Activity): Boolean {
            val rewardedAd = rewarded
            val interstitialAd = interstitial
            when {
                rewardedAd != null && rewardedAd.isReady -> {
                    usedUp()
                    rewardedAd.showAd()
                }
                interstitialAd != null && interstitialAd.isReady -> {
                    usedUp()
                    interstitialAd.showAd()
                }
                else -> return false
            }
            return true
        }

        /**
         * Both ads are destroyed and cleared, so show returns false until load runs again.
         */
        override fun destroy() {
            super.destroy()
            rewarded?.destroy()
            interstitial?.destroy()
            rewarded = null
            interstitial = null
        }
    }
}

/**
 * A MAX ad view placed in the app's container.
 */
class MaxViewData(val adView: MaxAdView, oid: String, adUnit: AdUnit) : NativeAdData(oid, adUnit) {
    /**
     * Attaching, refreshing and destroying all act on the one MaxAdView, and refresh reloads it in
     * place.
     */
    override fun attachTo(parent: ViewGroup) = place(adView, parent)

    override fun refresh() = adView.loadAd()

    override fun destroy() = adView.destroy()
}
