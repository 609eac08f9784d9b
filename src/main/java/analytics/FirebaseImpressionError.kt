package analytics

/**
 * Lazy log text of a failed Firebase ad_impression event.
 */
class FirebaseImpressionError(private val result: Any) : () -> String {
    override fun invoke(): String = "ad_impression not sent: $result"
}
