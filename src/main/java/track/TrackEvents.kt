/*
 * Four names for one call: report, reportEvent, track and send each pass category, action and
 * params unchanged to Analytics.report, so any of them has the same effect.
 */
package track

import analytics.Analytics

/** Reports an event (category, action) with its parameters to [Analytics]. */
object TrackEvents {

    @JvmStatic
    fun report(category: String, action: String, params: Any?) {
        Analytics.report(category, action, params)
    }

    @JvmStatic
    fun reportEvent(category: String, action: String, params: Any?) {
        Analytics.report(category, action, params)
    }

    @JvmStatic
    fun track(category: String, action: String, params: Any?) {
        Analytics.report(category, action, params)
    }

    @JvmStatic
    fun send(category: String, action: String, params: Any?) {
        Analytics.report(category, action, params)
    }
}
