package telmelia

import app.ads.BaseAdSlot

/**
 * apply banner广告
 */
object SuperApplyBanner : BaseAdSlot(adUnitId = "supper_apply_ba")
