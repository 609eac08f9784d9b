package callback

import ads.NativeAdData
import android.util.Log

/**
 * Events of one ad slot (oid). Every event has an empty default, so a listener overrides only
 * what it needs.
 */
interface AdCallback {
    fun onAdLoaded(oid: String) {}
    fun onAdReady(ad: NativeAdData?) {}
    fun onAdError(oid: String, errorMsg: String) {}
    fun onAdLog(tag: String?, msg: String?) {}
    fun onAdShowed(oid: String) {}
    fun onAdClicked(oid: String) {}
    fun onAdCompleted(oid: String) {}
    fun onRewardEarned(oid: String) {}
    fun onAdClosed(oid: String) {}

    companion object {
        private const val TAG = "AdPack"

        fun logFailedLoad(oid: String, errorMsg: String) {
            Log.w(TAG, "$oid: load failed: $errorMsg")
        }

        fun logError(tag: String?, msg: String?) {
            Log.e(tag ?: TAG, msg ?: "")
        }
    }
}
