/*
 * Declares a singleton interstitial ad slot keyed "sd_detail_exit_i".
 */
package app.analytics.event

import app.ads.InterstitialAdSlot

object DetailExitEvent : InterstitialAdSlot("sd_detail_exit_i")
