/*
 * Single shared interstitial ad slot built with the key kb_apply_exit_i.
 */
package analytics.events

import app.ads.InterstitialAdSlot

object ApplyExitEvent : InterstitialAdSlot("kb_apply_exit_i")
