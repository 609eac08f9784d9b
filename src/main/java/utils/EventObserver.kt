package utils

import androidx.lifecycle.Observer
import event.Event

/** Observes [Event]s and hands each one's content to [onEventUnhandledContent] only once. */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
