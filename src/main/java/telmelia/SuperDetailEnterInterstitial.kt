package telmelia

import app.ads.InterstitialAdSlot

/**
 * enter detail interstitial广告
 */
object SuperDetailEnterInterstitial : InterstitialAdSlot(adUnitId = "super_detail_enter_i")
