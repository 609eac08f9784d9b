package ui

import app.ads.BaseAdSlot

object ResourcePageAds {
    /** The native ad of a kaomoji / text-art / quote unlock sheet, loaded ahead. */
    object Preload : BaseAdSlot("britenix_unlock_na")
}
