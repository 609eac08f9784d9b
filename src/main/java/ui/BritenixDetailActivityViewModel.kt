package ui

import app.ads.InterstitialAdSlot

object BritenixDetailActivityViewModel {
    /** The interstitial shown when the try-out keyboard opens from a kaomoji / text-art / quote detail. */
    object DiyDownloadDialog : InterstitialAdSlot("britenix_apply_enter_i")
}
