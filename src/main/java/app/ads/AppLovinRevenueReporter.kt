/*
 * Reports one AppLovin MAX impression. The MaxAd is parsed once into a MaxAdResult, which then
 * feeds four steps: a Singular ad-revenue record, a Firebase ad_impression event for non-AdMob
 * networks, an Ad_Impression_Revenue event sent to Firebase and Singular, and
 * Analytics.logRevenue. The four steps run in that order, each in its own try block, so one
 * failing does not stop the rest. Error messages are logged only when debug logging is on.
 */
package app.ads

import analytics.Analytics
import analytics.FirebaseImpressionError
import analytics.FirebaseImpressionLog
import analytics.FirebaseReporter
import android.os.Bundle
import android.util.Log
import com.applovin.mediation.MaxAd
import logging.DebugSettings
import com.kk.adpack.max.model.MaxAdResult
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import org.json.JSONException
import singular.SingularAppLovinError
import singular.SingularAppLovinLog
import singular.SingularEvents

object AppLovinRevenueReporter : (String, MaxAd) -> Unit {
    override operator fun invoke( oid: String, ad: MaxAd) {
        val result= MaxAdResult.parse(ad)
        // Singular revenue
        try {
            // The currency is always USD, and result.revenue is passed as it is, with no micros
            // division as in AdmobRevenueReporter.
            val revenue = SingularAdData("AppLovin", "USD", result.revenue)
            val adUnitId = result.adUnitId
            // Each of the three extra keys is put in its own try block, so a rejected key leaves
            // the other keys and the record intact.
            try {
                revenue.put("ad_unit_id", adUnitId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val networkName = result.networkName
            try {
                revenue.put("ad_mediation_platform", networkName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val formatLabel = result.formatLabel
            try {
                revenue.put("ad_type", formatLabel)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Singular.adRevenue(revenue)
            val message = SingularAppLovinLog(revenue)
            if (DebugSettings.enabled)
                Log.d("SingularReporter", message())
        } catch (e: Exception) {
            val message = SingularAppLovinError(result)
            if (DebugSettings.enabled)
                Log.e("SingularReporter", message())
        }
        // Firebase impression, skipped for AdMob-served ads
        try {
            val networkName = result.networkName
            // The comparison ignores case, so "ADMOB" and "admob" are skipped too. A null network
            // name skips the event altogether, while "AppLovin" is logged.
            if (networkName != null && !networkName.equals("Admob", true)) {
                val params = Bundle().apply {
                    putString("ad_platform", "AppLovin")
                    putString("ad_source", networkName)
                    putString("ad_format", result.formatLabel)
                    putString("ad_unit_name", result.adUnitId)
                    putString("currency", "USD")
                    putDouble("value", result.revenue)
                }
                // Calls the Firebase instance directly with the ad_impression name, while the
                // block below goes through FirebaseReporter.logEvent.
                FirebaseReporter.firebase.logEvent("ad_impression", params)
                val message = FirebaseImpressionLog(params)
                if (DebugSettings.enabled)
                    Log.d("FirebaseReporter", message())
            }
        } catch (e: Exception) {
            val message = FirebaseImpressionError(result)
            if (DebugSettings.enabled)
                Log.e("FirebaseReporter", message())
        }

        // Firebase and Singular revenue events
        val analytics = Analytics.DEFAULT
        try {
            val params = Bundle().apply {
                putString("oid", oid)
                putString("ad_platform", "AppLovin")
                // Unlike the impression block, this event is sent even when the network name is
                // null or AdMob, and ad_source may then be null.
                putString("ad_source", result.networkName)
                putString("ad_format", result.formatLabel)
                putString("ad_unit_name", result.adUnitId)
                putString("currency", "USD")
                putDouble("value", result.revenue)
            }
            FirebaseReporter.logEvent("Ad_Impression_Revenue", params)
            SingularEvents.logEvent("Ad_Impression_Revenue", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // record revenue via Analytics
        try {
            analytics.logRevenue(result.revenue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
