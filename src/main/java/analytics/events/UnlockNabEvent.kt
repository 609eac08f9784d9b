/*
 * Single shared base ad slot built with the key kb_unlock_nab.
 */
package analytics.events

import app.ads.BaseAdSlot

object UnlockNabEvent : BaseAdSlot("kb_unlock_nab")
