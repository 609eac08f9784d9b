package track

import analytics.Analytics

/**
 * Reports a screen's event (category, action) with its parameters to [Analytics]. [eventID] is
 * the caller's reporting channel and does not change what is sent.
 */
object EventTracker {

    @JvmStatic
    fun logEvent(eventID: Int, eventKey: String, eventValue: String, params: Any?) {
        Analytics.report(eventKey, eventValue, params)
    }

    @JvmStatic
    fun report(eventID: Int, eventKey: String, eventValue: String, params: Any?) {
        Analytics.report(eventKey, eventValue, params)
    }

    @JvmStatic
    fun report(eventKey: String, eventValue: String, params: Any?) {
        Analytics.report(eventKey, eventValue, params)
    }

    @JvmStatic
    fun reportEvent(eventID: Int, eventKey: String, eventValue: String, params: Any?) {
        Analytics.report(eventKey, eventValue, params)
    }

    @JvmStatic
    fun track(eventID: Int, eventKey: String, eventValue: String, params: Any?) {
        Analytics.report(eventKey, eventValue, params)
    }

    @JvmStatic
    fun track(eventKey: String, eventValue: String, params: Any?) {
        Analytics.report(eventKey, eventValue, params)
    }

    /** An event with a label: the label goes in as the "label" parameter. */
    @JvmStatic
    fun trackEvent(eventKey: String, eventValue: String, label: String, params: Any?) {
        val bundle = Analytics.toBundle(params)
        bundle.putString("label", label)
        Analytics.report(eventKey, eventValue, bundle)
    }
}
