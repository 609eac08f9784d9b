package injection

/**
 * Makes the service of a class, or null when it has none.
 */
interface Injector {
    fun <T> provide(clazz: Class<T>): T?
}
