/*
 * Resolves instances by class through a lazily built singleton, checking a cache keyed by class
 * name before asking the injector and caching non-null results.
 */
package app.registry

import injection.Injector

class ServiceRegistry {
    /**
     * Stays null until assigned, so resolve neither reads nor stores cached instances before then.
     */
    var cache: HashMap<String, Any>? = null
    var injector: Injector? = null

    companion object {
        @JvmStatic
        val instance: ServiceRegistry by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ServiceRegistry()
        }
    }

    fun <T> resolve(clazz: Class<T>): T? {
        // Cached instances are keyed by class name.
        val key = clazz.name
        cache?.get(key)?.let { return it as T }
        return try {
            val injected = injector?.provide(clazz)
            if (injected != null) {
                try {
                    cache?.put(key, injected)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                injected
            } else {
                injected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
