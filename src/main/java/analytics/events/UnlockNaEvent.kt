/*
 * Single shared base ad slot built with the key kb_unlock_na.
 */
package analytics.events

import app.ads.BaseAdSlot

object UnlockNaEvent : BaseAdSlot("kb_unlock_na")
