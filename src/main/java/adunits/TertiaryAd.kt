package adunits

import app.ads.InterstitialAdSlot

/**
 * The interstitial shown when the cool-font list is left.
 */
object TertiaryAd : InterstitialAdSlot("cf_feed_exit_i")
