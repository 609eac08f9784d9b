package slots

import app.ads.BaseAdSlot

/**
 * The native ads spliced into the cool-font list.
 */
object CoolFontAdSlot : BaseAdSlot("cf_feed_na")
