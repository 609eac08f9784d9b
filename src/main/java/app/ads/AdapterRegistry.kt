/*
 * Holds the fixed list of ad network providers. Each provider is built from a config that maps
 * slot keys to ad unit IDs, together with the reporter object that receives its revenue data.
 */
package app.ads

import admob.AdmobProvider
import admobconfig.AdmobConfig
import common.MaxConfig
import max.MaxProvider
import ad.provider.AdProvider
import units.AdUnitIds

object AdapterRegistry {
    /**
     * The AdMob and AppLovin maps carry the same 17 keys, 200 to 210 and 300 to 305, so every key
     * resolves to a unit ID in both providers, and adding a key means adding it to both maps.
     * AdmobRevenueReporter takes AdMob's AdValue, while AppLovinRevenueReporter takes a MaxAd,
     * matching each provider's callback shape.
     */
    val adapters: List<AdProvider> = listOf(
        // Admob
        AdmobProvider(AdmobConfig(hashMapOf(
            "200" to AdUnitIds.ADMOB_200,
            "201" to AdUnitIds.ADMOB_201,
            "202" to AdUnitIds.ADMOB_202,
            "203" to AdUnitIds.ADMOB_203,
            "204" to AdUnitIds.ADMOB_204,
            "205" to AdUnitIds.ADMOB_205,
            "206" to AdUnitIds.ADMOB_206,
            "207" to AdUnitIds.ADMOB_207,
            "208" to AdUnitIds.ADMOB_208,
            "209" to AdUnitIds.ADMOB_209,
            "210" to AdUnitIds.ADMOB_210,
            "300" to AdUnitIds.ADMOB_300,
            "301" to AdUnitIds.ADMOB_301,
            "302" to AdUnitIds.ADMOB_302,
            "303" to AdUnitIds.ADMOB_303,
            "304" to AdUnitIds.ADMOB_304,
            "305" to AdUnitIds.ADMOB_305,
        ), AdmobRevenueReporter)),

        // AppLovin
        MaxProvider(MaxConfig(hashMapOf(
            "200" to AdUnitIds.MAX_200,
            "201" to AdUnitIds.MAX_201,
            "202" to AdUnitIds.MAX_202,
            "203" to AdUnitIds.MAX_203,
            "204" to AdUnitIds.MAX_204,
            "205" to AdUnitIds.MAX_205,
            "206" to AdUnitIds.MAX_206,
            "207" to AdUnitIds.MAX_207,
            "208" to AdUnitIds.MAX_208,
            "209" to AdUnitIds.MAX_209,
            "210" to AdUnitIds.MAX_210,
            "300" to AdUnitIds.MAX_300,
            "301" to AdUnitIds.MAX_301,
            "302" to AdUnitIds.MAX_302,
            "303" to AdUnitIds.MAX_303,
            "304" to AdUnitIds.MAX_304,
            "305" to AdUnitIds.MAX_305,
        ), AppLovinRevenueReporter))
    )
}
