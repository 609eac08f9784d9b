/*
 * Reports analytics for the banner on the pager's current page; drag and scroll callbacks are
 * ignored. A slide reports an interval_banner slide event with the item's type and title. A
 * selection reports a show through trackBannerShow. Both callbacks skip any position outside 0
 * until the adapter's real count.
 */
package viewholder

import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import app.home.trackBannerShow
import pager.BannerPageCallback
import track.TrackEvents
import track.TrackUtils

class BannerPageChangeListener(
    val owner: BannerViewHolder
) : BannerPageCallback {

    override fun onDragStart() = Unit

    override fun onPageScrolled(positionOffset: Float) = Unit

    override fun onPageSlide(position: Int) {

        if (position >= 0 && position < owner.adapter.realCount()) {
            // Report a slide to this banner.
            val bannerItem = owner.adapter.getItem(position)
            val result = TrackSpec()
            // An empty type is reported as "0", so the event always carries a type value.
            result.type = bannerItem.type.ifEmpty { "0" }
            result.title = bannerItem.title
            val trackParams = TrackUtils.newParams(App.getContext())
            TrackUtils.applySpec(trackParams, result)
            TrackEvents.report("interval_banner", "slide", trackParams)
        }
    }

    override fun onPageSelected(position: Int) {
        if (position >= 0 && position < owner.adapter.realCount()) {
            trackBannerShow(owner.adapter.getItem(position))
        }
    }
}
