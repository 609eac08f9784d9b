package adunits

import app.ads.BaseAdSlot

/**
 * The banner of the try-out keyboard opened by a cool font.
 */
object TabAd : BaseAdSlot("cf_apply_ba")
