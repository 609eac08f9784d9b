package telmelia

import app.ads.BaseAdSlot

/**
 * apply pop native广告
 */
object SuperApplyPopNative : BaseAdSlot(adUnitId = "super_applypop_nab")
