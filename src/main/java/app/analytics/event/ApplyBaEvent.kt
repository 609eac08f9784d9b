/*
 * Declares a singleton ad slot keyed "sd_apply_ba", built on BaseAdSlot.
 */
package app.analytics.event

import app.ads.BaseAdSlot

object ApplyBaEvent : BaseAdSlot("sd_apply_ba")
