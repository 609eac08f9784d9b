package adunits

import app.ads.InterstitialAdSlot

/**
 * The interstitial shown when the try-out keyboard opens after a cool font is applied.
 */
object InterAd : InterstitialAdSlot("cf_apply_enter_i")
