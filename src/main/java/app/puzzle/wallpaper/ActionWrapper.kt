/*
 * Adapts a no-result action into a callback that always returns true after running it.
 */
package app.puzzle.wallpaper

class ActionWrapper(private val action: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        action.invoke()
        return true
    }
}
