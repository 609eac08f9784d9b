package eq

/**
 * The handle of a running request: dispose() cancels it, and its listener hears no more.
 */
fun interface Disposable {
    fun dispose()
}
