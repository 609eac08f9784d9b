/*
 * Forwards one AdMob paid-impression value to three sinks in turn: a Singular ad-revenue record,
 * an Ad_Impression_Revenue event sent to both Firebase and Singular, and Analytics.logRevenue.
 * Each sink sits in its own try block, so a failure in one still lets the later ones run.
 */
package app.ads

import analytics.Analytics
import analytics.FirebaseReporter
import android.os.Bundle
import android.util.Log
import logging.DebugSettings
import com.google.android.gms.ads.AdValue
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import org.json.JSONException
import singular.SingularAdmobError
import singular.SingularAdmobLog
import singular.SingularEvents

object AdmobRevenueReporter:Function5<String, AdValue, Any, String, String?, Unit>{
    /**
     * The third argument is unused; the first is forwarded as oid in the event parameters.
     */
    override operator fun invoke(
        oid: String,
        value: AdValue,
        ignored: Any,
        adUnit: String,
        network: String?
    ) {
        // Singular ad revenue
        try {
            // AdValue reports micros, so 2,500 micros becomes 0.0025 in the given currency.
            val revenue = SingularAdData("AdMob", value.currencyCode, value.valueMicros / 1_000_000.0)
            // Each extra field is guarded separately, so one rejected key does not drop the whole
            // record.
            try {
                revenue.put("ad_unit_id", adUnit)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                revenue.put("ad_mediation_platform", network)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Singular.adRevenue(revenue)
            val message = SingularAdmobLog(revenue)
            if (DebugSettings.enabled)
                Log.d("SingularReporter", message())
        } catch (e: Exception) {
            val message = SingularAdmobError(adUnit)
            if (DebugSettings.enabled)
                Log.e("SingularReporter", message())
        }

        // Firebase and Singular revenue events
        val analytics = Analytics.DEFAULT
        try {
            val revenue = value.valueMicros / 1_000_000.0
            val params = Bundle().apply {
                putString("oid", oid)
                putString("ad_platform", "Admob")
                // A null mediation network is sent here as an empty string, whereas the Singular
                // record above receives it unchanged.
                putString("ad_source", network ?: "")
                putString("ad_unit_name", adUnit)
                putString("currency", value.currencyCode)
                putDouble("value", revenue)
            }
            FirebaseReporter.logEvent("Ad_Impression_Revenue", params)
            SingularEvents.logEvent("Ad_Impression_Revenue", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // record revenue via Analytics
        try {
            analytics.logRevenue(value.valueMicros / 1_000_000.0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
