package analytics

import android.content.Context
import android.os.Bundle
import com.bralerix.plugin.track.TrackSpec
import com.google.firebase.analytics.FirebaseAnalytics
import core.AppContextHolder
import track.TrackUtils
import tracking.TrackerHelper

/**
 * The app's one event sink: every tracker hands its events here, named by category and action,
 * with the parameters the caller gives, and they go on to Firebase Analytics.
 */
object Analytics {
    /** Whether the user has agreed to the privacy policy (read from "isAgree"). */
    @JvmField
    var agreed = false

    /** Whether the consent flow has allowed analytics collection. */
    @JvmStatic
    var consentGranted = false
        private set

    @JvmStatic
    val DEFAULT: Analytics
        get() = this

    @JvmStatic
    fun onConsentGranted() {
        consentGranted = true
    }

    @JvmStatic
    fun logEvent(name: String) {
        send(name, null)
    }

    @JvmStatic
    fun logEvent(context: Context?, category: String, action: String) {
        send("${category}_$action", null)
    }

    @JvmStatic
    fun logEvent(context: Context?, category: String, action: String, params: Any?) {
        send("${category}_$action", params)
    }

    @JvmStatic
    fun logEvent(category: String, action: String, params: Any?) {
        send("${category}_$action", params)
    }

    @JvmStatic
    fun logEventWithParams(context: Context?, category: String, action: String, params: Any?) {
        send("${category}_$action", params)
    }

    @JvmStatic
    fun report(context: Context?, category: String, action: String, params: Any?) {
        send("${category}_$action", params)
    }

    @JvmStatic
    fun report(category: String, action: String, params: Any?) {
        send("${category}_$action", params)
    }

    @JvmStatic
    fun track(context: Context?, category: String, action: String, params: Any?) {
        send("${category}_$action", params)
    }

    fun logRevenue(value: Double) {
        send("ad_revenue", TrackerHelper.TrackParams().put("value", value))
    }

    /** Turns whatever parameter holder a caller passes into one Bundle of strings. */
    @JvmStatic
    fun toBundle(params: Any?): Bundle = when (params) {
        null -> Bundle()
        is Bundle -> params
        is TrackerHelper.TrackParams -> params.toBundle()
        is TrackSpec -> TrackUtils.toParams(params).toBundle()
        is Map<*, *> -> Bundle().apply {
            params.forEach { (k, v) -> putString(k.toString(), v?.toString() ?: "") }
        }
        else -> Bundle().apply { putString("value", params.toString()) }
    }

    private fun send(name: String, params: Any?) {
        val context = AppContextHolder.getInstance().context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(name, toBundle(params))
    }
}
