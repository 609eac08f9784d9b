package app.lifecycle

import androidx.lifecycle.Observer

/** Hands each value of a LiveData to [action]. */
class LiveDataObserver<T>(private val action: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        action(value)
    }
}
