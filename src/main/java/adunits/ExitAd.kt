package adunits

import app.ads.InterstitialAdSlot

/**
 * The interstitial shown when the try-out keyboard opened by a cool font closes.
 */
object ExitAd : InterstitialAdSlot("cf_apply_exit_i")
