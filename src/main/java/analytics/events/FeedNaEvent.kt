/*
 * Single shared base ad slot built with the key kb_feed_na.
 */
package analytics.events

import app.ads.BaseAdSlot

object FeedNaEvent : BaseAdSlot("kb_feed_na")
