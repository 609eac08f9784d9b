package adunits

import app.ads.InterstitialAdSlot

/**
 * The interstitial shown when a cool font's detail or letter screen is left.
 */
object LaunchHelper : InterstitialAdSlot("cf_detail_exit_i")
