/*
 * Declares a singleton ad slot keyed "sd_detail_na", built on BaseAdSlot.
 */
package app.analytics.event

import app.ads.BaseAdSlot

object DetailNaEvent : BaseAdSlot("sd_detail_na")
