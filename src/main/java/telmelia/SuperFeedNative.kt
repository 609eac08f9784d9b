package telmelia

import app.ads.BaseAdSlot

/**
 * feed native广告
 */
object SuperFeedNative : BaseAdSlot(adUnitId = "super_feed_na")
