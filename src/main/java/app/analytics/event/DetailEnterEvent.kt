/*
 * Declares a singleton interstitial ad slot keyed "sd_detail_enter_i".
 */
package app.analytics.event

import app.ads.InterstitialAdSlot

object DetailEnterEvent : InterstitialAdSlot("sd_detail_enter_i")
