package observer

import androidx.lifecycle.Observer
import event.Event

/**
 * Observes one-shot events for the DIY unlock dialog. [tag] 1: hands each event's content to
 * [action] once.
 */
class LiveDataObserver<T>(private val action: (T) -> Unit, private val tag: Int) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        when (tag) {
            1 -> value.getContentIfNotHandled()?.let(action)
        }
    }
}
