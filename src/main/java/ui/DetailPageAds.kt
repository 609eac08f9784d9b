package ui

import app.ads.InterstitialAdSlot

object DetailPageAds {
    /** The interstitial of the try-out keyboard a kaomoji / text-art / quote detail opens, loaded ahead. */
    object Preload : InterstitialAdSlot("britenix_apply_exit_i")
}
