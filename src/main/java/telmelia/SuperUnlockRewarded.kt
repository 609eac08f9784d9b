package telmelia

import app.ads.SimpleAdSlot

/**
 * unlock rewarded广告
 */
object SuperUnlockRewarded : SimpleAdSlot(adUnitId = "super_unlock_rw")
