package ui

import app.ads.BaseAdSlot
import app.ads.InterstitialAdSlot
import app.ads.SimpleAdSlot

/** The ads of the kaomoji / text-art / quote preview pop-up. */
object UnlockAds {
    /** The native ad of the pop-up's unlock sheet. */
    object Popup : BaseAdSlot("britenix_popup_unlock_na")
}

object ContentAds {
    /** The rewarded video that the pop-up's unlock sheet follows. */
    object Popup : SimpleAdSlot("britenix_popup_rw")
}

object EntryAds {
    object Popup : InterstitialAdSlot("britenix_popup_enter_i")
}

object CloseAds {
    /** Shown after the pop-up closes, loaded ahead. */
    object Preview : InterstitialAdSlot("britenix_popup_exit_i")
}

object NativeAds {
    /** The native ad at the pop-up's foot. */
    object Preview : BaseAdSlot("britenix_popup_na")
}
