package ui

import app.ads.BaseAdSlot

object ContainerAds {
    /** The banner at the foot of the kaomoji / text-art / quote detail screen. */
    object Detail : BaseAdSlot("britenix_detail_ba")
}
