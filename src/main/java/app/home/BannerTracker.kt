/*
 * Reports banner impressions: each HomeBannerItem becomes a TrackSpec whose empty type is sent as
 * "0", and its title and type go into an interval_banner show event.
 */
package app.home

import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.main.home2.data.HomeBannerItem
import track.TrackEvents
import track.TrackUtils

fun buildTrackSpec(item: HomeBannerItem): TrackSpec {
    return TrackSpec().also {
        it.type = if (item.type.isEmpty()) "0" else item.type
        it.title = item.title
    }
}

fun trackBannerShow(item: HomeBannerItem) {
    val spec = buildTrackSpec(item)
    val params = TrackUtils.newExtra(App.getContext())
    TrackUtils.applySpec(params, spec)
    TrackEvents.reportEvent("interval_banner", "show", params)
}
