package livedata

import androidx.lifecycle.Observer
import event.Event

/** Observes one-shot events: [onEvent] gets each event's content once. */
fun interface LiveDataObserver<T> : Observer<Event<T>> {
    fun onEvent(value: T)

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEvent(it) }
    }
}
