package com.kk.adpack.config

/**
 * The ad setup: for each slot (oid) its format, whether it may load and show, and its ad units in
 * the order they are tried. The app ships one in assets/ad_config.json; Remote Config "ad_config"
 * replaces it when its version is higher.
 */
class AdConfig(
    val version: Int = 0,
    val oids: List<OidConfig> = emptyList()
) {
    fun find(oid: String): OidConfig? = oids.firstOrNull { it.oid == oid }
}

class OidConfig(
    val oid: String = "",
    /** "banner", "native", "interstitial" or "rewarded". */
    val format: String = FORMAT_NATIVE,
    val enabled: Boolean = true,
    /** Loaded at start by AdHelper.preloadAds. */
    val preload: Boolean = false,
    val units: List<AdUnit> = emptyList()
) {
    val isFullScreen: Boolean
        get() = format == FORMAT_INTERSTITIAL || format == FORMAT_REWARDED

    companion object {
        const val FORMAT_BANNER = "banner"
        const val FORMAT_NATIVE = "native"
        const val FORMAT_INTERSTITIAL = "interstitial"
        const val FORMAT_REWARDED = "rewarded"
    }
}

/**
 * One ad unit: the provider that serves it ("admob" or "max") and its slot key ("200" to "210",
 * "300" to "305"), which the provider maps to its own unit id.
 */
class AdUnit(
    val source: String = "",
    val key: String = "",
    val format: String = OidConfig.FORMAT_NATIVE,
    val bannerExtra: BannerExtra? = null
)

/**
 * bannerType 1 asks for a collapsible banner anchored at keyOrientation ("top" or "bottom").
 */
class BannerExtra(
    val bannerType: Int = 0,
    val keyOrientation: String? = null
) {
    override fun toString(): String = "BannerExtra(bannerType=$bannerType, keyOrientation=$keyOrientation)"
}
