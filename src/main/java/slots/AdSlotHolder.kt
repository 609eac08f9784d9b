package slots

import adunits.BannerAd
import app.ads.BaseAdSlot

/** The banner of the cool-font letter screen: the detail screen's banner slot. */
object AdSlotHolder {
    val slot: BaseAdSlot = BannerAd
}
