package events

/**
 * The retry state of the event uploader: response codes that end a batch, codes that requeue it,
 * the queue of events still to send and how many retries were made in a row.
 */
object EventRetryState {
    @JvmField
    val acceptedCodes = intArrayOf(200, 202)

    @JvmField
    val retryCodes = intArrayOf(503, 504, 429)

    @JvmField
    var retryCount = 0

    private val pending = ArrayList<Map<String, Any>>()

    @JvmStatic
    fun pendingEvents(): MutableList<Map<String, Any>> = pending
}
