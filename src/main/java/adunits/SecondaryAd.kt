package adunits

import app.ads.InterstitialAdSlot

/**
 * The interstitial shown when a cool font is opened from the list.
 */
object SecondaryAd : InterstitialAdSlot("cf_feed_enter_i")
