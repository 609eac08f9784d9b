package adunits

import app.ads.BaseAdSlot

/**
 * The native ad on a cool font's unlock sheet.
 */
object ThemeAd : BaseAdSlot("cf_unlock_na")
