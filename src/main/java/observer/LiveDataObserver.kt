package observer

import androidx.lifecycle.Observer
import event.Event

/**
 * The app's R8-merged one-shot event observer: tags 0 and 1 (0 when none is given) hand each
 * posted event's content to [action] once.
 */
class LiveDataObserver<T>(private val action: (T) -> Unit, private val tag: Int) : Observer<Event<T>> {
    constructor(action: (T) -> Unit) : this(action, 0)

    override fun onChanged(value: Event<T>) {
        when (tag) {
            0, 1 -> value.getContentIfNotHandled()?.let(action)
        }
    }
}
