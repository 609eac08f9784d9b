/*
 * Single shared interstitial ad slot built with the key kb_detail_enter_i.
 */
package analytics.events

import app.ads.InterstitialAdSlot

object DetailEnterEvent : InterstitialAdSlot("kb_detail_enter_i")
