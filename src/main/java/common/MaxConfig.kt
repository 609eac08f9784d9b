package common

import com.applovin.mediation.MaxAd

/**
 * AppLovin MAX unit ids by slot key, and the reporter of the revenue of each MAX impression.
 */
class MaxConfig(
    val units: Map<String, String>,
    val revenueReporter: (String, MaxAd) -> Unit
)
