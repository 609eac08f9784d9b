package ads

import analytics.events.UnlockBaEvent
import app.analytics.event.ApplyBaEvent
import app.ads.BaseAdSlot
import telmelia.SuperApplyBanner
import telmelia.SuperDetailBanner

/** The banner slot of each part of the app, as the DIY save screen shows and preloads them. */
object HomeAdSlots {
    val banner: BaseAdSlot = UnlockBaEvent
}

object KeyboardAdSlots {
    val banner: BaseAdSlot = UnlockBaEvent
}

object ThemeAdSlots {
    val banner: BaseAdSlot = SuperDetailBanner
}

object StickerAdSlots {
    val banner: BaseAdSlot = ApplyBaEvent
}

object PackAdSlots {
    val banner: BaseAdSlot = SuperApplyBanner
}
