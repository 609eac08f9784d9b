package adunits

import app.ads.BaseAdSlot

/**
 * The native ad of the try-out keyboard a cool font opens after it is applied.
 */
object NativeAd : BaseAdSlot("cf_apply_na")
