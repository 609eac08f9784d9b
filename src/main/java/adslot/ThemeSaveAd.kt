package adslot

import app.ads.BaseAdSlot

/** The native ad of the DIY theme's save screen; preloaded on the complete screen. */
object ThemeSaveAd : BaseAdSlot("kb_unlock_nab")
