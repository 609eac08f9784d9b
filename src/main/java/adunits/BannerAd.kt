package adunits

import app.ads.BaseAdSlot

/**
 * The banner at the foot of the cool-font detail screen.
 */
object BannerAd : BaseAdSlot("cf_detail_ba")
