package adextras

import app.ads.BaseAdSlot

/**
 * The native ad of the pop-up shown once a cool font is applied.
 */
object LastAd : BaseAdSlot("cf_applypop_nab")
