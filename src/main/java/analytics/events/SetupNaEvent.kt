/*
 * Single shared base ad slot built with the key kb_setup_na.
 */
package analytics.events

import app.ads.BaseAdSlot

object SetupNaEvent : BaseAdSlot("kb_setup_na")
