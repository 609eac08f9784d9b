package themes

/** Keeps the listeners told when the keyboard's themes change. */
class ThemeObserver {
    interface Listener {
        fun onThemeChanged()
    }

    private val listeners = LinkedHashSet<Listener>()

    fun add(listener: Listener) {
        listeners.add(listener)
    }

    fun remove(listener: Listener) {
        listeners.remove(listener)
    }

    fun notifyChanged() {
        listeners.toList().forEach { it.onThemeChanged() }
    }
}
