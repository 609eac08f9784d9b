/*
 * Single shared base ad slot built with the key kb_unlock_ba.
 */
package analytics.events

import app.ads.BaseAdSlot

object UnlockBaEvent : BaseAdSlot("kb_unlock_ba")
