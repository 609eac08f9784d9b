package adslot

import app.ads.InterstitialAdSlot

/** The interstitial shown as the DIY theme's complete screen opens. */
object CompleteInterstitialAd : InterstitialAdSlot("kb_apply_enter_i")
