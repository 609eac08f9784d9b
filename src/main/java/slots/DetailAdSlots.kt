package slots

import adunits.SplashAdHelper
import app.ads.InterstitialAdSlot

/** The interstitial shown when a cool font's letter screen opens, as its detail screen does. */
object DetailAdSlots {
    val instance: InterstitialAdSlot = SplashAdHelper
}
