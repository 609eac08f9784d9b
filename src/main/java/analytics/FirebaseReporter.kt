/*
 * Sends named events with their parameters to Firebase Analytics through the default Firebase app.
 */
package analytics

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Events sent to Firebase Analytics.
 */
object FirebaseReporter {
    /**
     * Looked up again on every read rather than cached.
     */
    val firebase: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)

    fun logEvent(name: String, params: Bundle) {
        firebase.logEvent(name, params)
    }
}
