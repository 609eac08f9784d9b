package telmelia

import app.ads.InterstitialAdSlot

/**
 * exit detail interstitial广告
 */
object SuperDetailExitInterstitial : InterstitialAdSlot(adUnitId = "super_detail_exit_i")
