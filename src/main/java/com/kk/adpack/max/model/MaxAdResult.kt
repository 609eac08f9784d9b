package com.kk.adpack.max.model

import com.applovin.mediation.MaxAd

/**
 * The fields of a MAX ad that the revenue reports send.
 */
class MaxAdResult(
    val adUnitId: String?,
    val networkName: String?,
    val formatLabel: String?,
    val revenue: Double
) {
    override fun toString(): String =
        "MaxAdResult(adUnitId=$adUnitId, networkName=$networkName, formatLabel=$formatLabel, revenue=$revenue)"

    companion object {
        fun parse(ad: MaxAd): MaxAdResult = MaxAdResult(ad.adUnitId, ad.networkName, ad.format?.label, ad.revenue)
    }
}
