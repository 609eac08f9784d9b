package adreport

import track.EventTracker

/** Reports an ad slot's failed load as an "ad_load" "error" event. */
object AdReporter {
    @JvmStatic
    fun onLoadError(oid: String, errorMsg: String) {
        EventTracker.report("ad_load", "error", mapOf("oid" to oid, "error" to errorMsg))
    }
}
