package adslot

import app.ads.BaseAdSlot

/** The native ad of the theme download screen; preloaded on the DIY screens. */
object ThemeDownloadAd : BaseAdSlot("kb_download_na")
