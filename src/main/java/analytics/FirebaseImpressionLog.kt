package analytics

import android.os.Bundle

/**
 * Lazy log text of the Firebase ad_impression event.
 */
class FirebaseImpressionLog(private val params: Bundle) : () -> String {
    override fun invoke(): String = "ad_impression sent: $params"
}
