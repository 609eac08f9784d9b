/*
 * Declares a singleton interstitial ad slot keyed "sd_apply_exit_i".
 */
package app.analytics.event

import app.ads.InterstitialAdSlot

object ApplyExitEvent : InterstitialAdSlot("sd_apply_exit_i")
