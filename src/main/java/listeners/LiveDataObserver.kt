package listeners

import androidx.lifecycle.Observer
import event.Event

/**
 * The app's R8-merged event observer: tag 0 hands each posted event's content to [action] once.
 */
class LiveDataObserver<T>(private val action: (T) -> Unit, private val tag: Int) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        when (tag) {
            0 -> value.getContentIfNotHandled()?.let(action)
        }
    }
}
