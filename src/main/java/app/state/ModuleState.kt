package app.state

/**
 * A value that keyboard modules share under [id], such as the keyboard's size; [send] passes an
 * action on to the modules that follow it.
 */
class ModuleState(val id: String?) {
    private var value: Any? = null
    private val followers = ArrayList<(String, Any?) -> Unit>()

    fun current(): Any? = value

    fun set(newValue: Any?) {
        value = newValue
    }

    fun follow(follower: (String, Any?) -> Unit) {
        followers.add(follower)
    }

    fun send(action: String, data: Any?) {
        followers.toList().forEach { it(action, data) }
    }

    fun release() {
        followers.clear()
    }
}
