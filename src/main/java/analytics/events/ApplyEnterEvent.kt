/*
 * Single shared interstitial ad slot built with the key kb_apply_enter_i.
 */
package analytics.events

import app.ads.InterstitialAdSlot

object ApplyEnterEvent : InterstitialAdSlot("kb_apply_enter_i")
