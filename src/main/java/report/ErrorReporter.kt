package report

import android.util.Log

/**
 * Reports an ad's failure by the slot's oid to the log.
 */
object ErrorReporter {

    @JvmStatic
    fun report(oid: String, message: String) {
        Log.w("ErrorReporter", "$oid: $message")
    }
}
