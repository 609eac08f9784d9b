/*
 * Banner ad slot for the detail page, carrying two mutable counters shared across the process.
 */
package telmelia

import app.ads.BaseAdSlot

/**
 * detail banner广告
 */
object SuperDetailBanner : BaseAdSlot(adUnitId = "super_detail_ba") {

    var changeSize: Int = 0

    var refreshCount: Int = 0
}
