/*
 * Single shared base ad slot built with the key kb_detail_nab.
 */
package analytics.events

import app.ads.BaseAdSlot

object DetailNabEvent : BaseAdSlot("kb_detail_nab")
