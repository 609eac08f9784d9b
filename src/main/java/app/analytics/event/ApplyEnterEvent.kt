/*
 * Declares a singleton interstitial ad slot keyed "sd_apply_enter_i".
 */
package app.analytics.event

import app.ads.InterstitialAdSlot

object ApplyEnterEvent : InterstitialAdSlot("sd_apply_enter_i")
