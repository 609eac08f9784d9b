package slots

import adunits.ThemeAd
import app.ads.BaseAdSlot

/** The native ad on the unlock sheet of the cool-font letter screen. */
object StatAdSlots {
    val slot: BaseAdSlot = ThemeAd
}
