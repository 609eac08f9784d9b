package adunits

import app.ads.SimpleAdSlot

/**
 * The rewarded video that unlocks a VIP cool font.
 */
object InterstitialAd : SimpleAdSlot("cf_unlock_rw")
