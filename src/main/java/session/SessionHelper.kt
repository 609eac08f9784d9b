package session

import java.util.UUID

/**
 * The user's visit to the main screen: an id, renewed by [reset].
 */
class SessionHelper {
    var sessionId: String = UUID.randomUUID().toString()

    /**
     * Starts a new session, opened from [source] (null: the launcher).
     */
    fun reset(source: String?) {
        sessionId = UUID.randomUUID().toString()
    }

    companion object {
        @JvmStatic
        val instance: SessionHelper by lazy { SessionHelper() }
    }
}
