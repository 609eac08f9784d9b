package ui

import app.ads.InterstitialAdSlot

object DiyThemeCompleteViewModel {
    /** The interstitial shown when a kaomoji / text-art / quote detail screen closes. */
    object DiyDownloadDialog : InterstitialAdSlot("britenix_detail_exit_i")
}
