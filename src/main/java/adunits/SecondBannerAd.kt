package adunits

import app.ads.BaseAdSlot

/**
 * The native ad shown while a cool font downloads.
 */
object SecondBannerAd : BaseAdSlot("cf_download_na")
