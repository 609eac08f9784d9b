package session

import android.os.SystemClock
import java.util.UUID

/**
 * The user's visit to the main screen: an id and a start time, renewed by [reset].
 */
class SessionHelper {
    var sessionId: String = UUID.randomUUID().toString()
    var startTime: Long = SystemClock.elapsedRealtime()
    var source: String? = null

    /**
     * Starts a new session, opened from [source] (null: the launcher).
     */
    fun reset(source: String?) {
        sessionId = UUID.randomUUID().toString()
        startTime = SystemClock.elapsedRealtime()
        this.source = source
    }

    companion object {
        @JvmStatic
        val instance: SessionHelper by lazy { SessionHelper() }
    }
}
