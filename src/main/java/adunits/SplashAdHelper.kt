package adunits

import app.ads.InterstitialAdSlot

/**
 * The interstitial shown when a cool font's detail screen opens.
 */
object SplashAdHelper : InterstitialAdSlot("cf_detail_enter_i")
