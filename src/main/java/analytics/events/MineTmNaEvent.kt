/*
 * Single shared base ad slot built with the key mine_tm_na.
 */
package analytics.events

import app.ads.BaseAdSlot

object MineTmNaEvent : BaseAdSlot("mine_tm_na")
