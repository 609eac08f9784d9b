package ui

import app.ads.SimpleAdSlot

/** The rewarded videos that unlock a kaomoji, a text art or a quote. */
object UnlockAdSlots {
    object Britenix : SimpleAdSlot("britenix_unlock_rw")

    object TextArt : SimpleAdSlot("textart_unlock_rw")

    object Quote : SimpleAdSlot("quote_unlock_rw")
}
