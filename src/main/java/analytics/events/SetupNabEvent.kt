package analytics.events

import app.ads.BaseAdSlot

/**
 * Shared base ad slot identified by this key.
 */
object SetupNabEvent : BaseAdSlot("kb_setup_nab")
