package adlistener

import ads.NativeAdData
import android.util.Log

/**
 * Display events of one ad slot, as the screens that show the ad see them. Every event has an
 * empty default.
 */
interface AdListener {
    fun onAdLoaded(oid: String) {}
    fun onAdLoadFailed(adKey: String?, error: String?) {}
    fun onAdOpened(oid: String) {}
    fun onAdImpression(oid: String) {}
    fun onAdClicked(oid: String) {}
    fun onAdShowFailed(oid: String, adKey: String?) {}
    fun onAdClosed(oid: String) {}
    fun onNativeAdLoaded(nativeAd: NativeAdData?) {}

    companion object {
        private const val TAG = "AdPack"

        fun reportShowFailed(oid: String, adKey: String?) {
            Log.w(TAG, "$oid: show failed ($adKey)")
        }

        fun reportLoadFailed(adKey: String?, error: String?) {
            Log.w(TAG, "$adKey: load failed: $error")
        }
    }
}
