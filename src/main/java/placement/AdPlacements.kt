package placement

import analytics.events.DetailNabEvent
import app.ads.BaseAdSlot

/** The ad slot of the DIY preview. */
object AdPlacements {
    val previewAd: BaseAdSlot = DetailNabEvent
}
