package telmelia

import app.ads.InterstitialAdSlot

/**
 * exit detail interstitial广告 -B
 */
object SuperDetailExitInterstitialB : InterstitialAdSlot(adUnitId = "super_detail_exit_i")
