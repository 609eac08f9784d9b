package adslot

import app.ads.SimpleAdSlot

/**
 * The rewarded ad that unlocks one part of a DIY theme.
 */
object UnlockRewardAd : SimpleAdSlot("tm_unlock_rw")
