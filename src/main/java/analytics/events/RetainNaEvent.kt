/*
 * Single shared base ad slot built with the key retain_na.
 */
package analytics.events

import app.ads.BaseAdSlot

object RetainNaEvent : BaseAdSlot("retain_na")
