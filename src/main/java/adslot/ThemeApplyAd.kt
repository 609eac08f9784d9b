package adslot

import app.ads.InterstitialAdSlot

/** The interstitial shown when a keyboard theme is applied; preloaded on the DIY screens. */
object ThemeApplyAd : InterstitialAdSlot("kb_apply_exit_i")
