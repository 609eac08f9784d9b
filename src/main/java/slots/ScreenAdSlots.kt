package slots

import adunits.InterstitialAd
import app.ads.SimpleAdSlot

/** The rewarded video that unlocks a VIP cool font from its letter screen. */
object ScreenAdSlots {
    val slot: SimpleAdSlot = InterstitialAd
}
