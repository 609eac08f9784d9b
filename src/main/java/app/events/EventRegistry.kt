/*
 * Keeps one process-wide on/off flag, a list of pending key-and-extras payloads and a thread-safe
 * set of observers.
 */
package app.events

import androidx.annotation.RestrictTo
import java.util.concurrent.CopyOnWriteArraySet

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object EventRegistry {

    class Payload(
        var key: String,
        var extras: Map<String, String>
    )

    var enabled = false
    val pending = arrayListOf<Payload>()
    val observers = CopyOnWriteArraySet<Any>()
}
