package telmelia

import app.ads.InterstitialAdSlot

/**
 * enter apply interstitial广告
 */
object SuperApplyEnterInterstitial : InterstitialAdSlot(adUnitId = "super_apply_enter_i")
