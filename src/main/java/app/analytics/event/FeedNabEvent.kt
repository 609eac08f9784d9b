/*
 * Declares a singleton ad slot keyed "sd_feed_nab", built on BaseAdSlot.
 */
package app.analytics.event

import app.ads.BaseAdSlot

object FeedNabEvent : BaseAdSlot("sd_feed_nab")
