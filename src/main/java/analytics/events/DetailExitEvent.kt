/*
 * Single shared interstitial ad slot built with the key kb_detail_exit_i.
 */
package analytics.events

import app.ads.InterstitialAdSlot

object DetailExitEvent : InterstitialAdSlot("kb_detail_exit_i")
