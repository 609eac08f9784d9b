package admobconfig

import com.google.android.gms.ads.AdValue

/**
 * AdMob unit ids by slot key, and the reporter of each paid event: (oid, value, ad, unit id,
 * mediation adapter).
 */
class AdmobConfig(
    val units: Map<String, String>,
    val revenueReporter: (String, AdValue, Any, String, String?) -> Unit
)
