package app.ad

import analytics.events.DetailNabEvent
import android.app.Activity
import android.view.ViewGroup
import app.ads.BaseAdSlot

/**
 * Ad placements of the "my" pages and the DIY preview.
 */
object AdPlacements {
    /** The native ad at the foot of the wallpaper manager. */
    val banner = Placement("mine_tm_na")

    /** The ad slot of the DIY preview. */
    val previewAd: BaseAdSlot = DetailNabEvent

    class Placement(oid: String) : BaseAdSlot(oid) {
        /** Places the loaded ad in [container], or the next one once it loads. */
        fun load(container: ViewGroup, activity: Activity) {
            attachAd(container, activity)
        }
    }
}
