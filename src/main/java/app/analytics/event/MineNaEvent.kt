/*
 * Declares a singleton ad slot keyed "mine_sd_na", built on BaseAdSlot.
 */
package app.analytics.event

import app.ads.BaseAdSlot

object MineNaEvent : BaseAdSlot("mine_sd_na")
