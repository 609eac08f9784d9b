package common

import android.util.Log

/** Logs an error that was caught and handled. */
object ErrorReporter {
    @JvmStatic
    fun report(e: Exception) {
        Log.e("ErrorReporter", "handled error", e)
    }
}
