package adunits

import app.ads.BaseAdSlot

/**
 * The native banner over the cool-font list.
 */
object PrimaryAd : BaseAdSlot("cf_feed_nab")
