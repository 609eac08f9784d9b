/*
 * Single shared simple ad slot built with the key tm_unlock_rw.
 */
package analytics.events

import app.ads.SimpleAdSlot

object UnlockRewardEvent : SimpleAdSlot("tm_unlock_rw")
