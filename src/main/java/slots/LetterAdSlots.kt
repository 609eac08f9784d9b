package slots

import adunits.LaunchHelper
import app.ads.InterstitialAdSlot

/** The interstitial shown when a cool font's letter screen is left. */
object LetterAdSlots {
    val instance: InterstitialAdSlot = LaunchHelper
}
