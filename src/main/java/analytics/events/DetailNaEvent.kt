/*
 * Single shared base ad slot built with the key kb_detail_na.
 */
package analytics.events

import app.ads.BaseAdSlot

object DetailNaEvent : BaseAdSlot("kb_detail_na")
