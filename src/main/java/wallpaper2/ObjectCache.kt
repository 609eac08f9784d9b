/*
 * Process-wide concurrent map of objects by key; missing keys give null.
 */
package wallpaper2

import java.util.concurrent.ConcurrentHashMap

object ObjectCache {
    @JvmField
    val objects = ConcurrentHashMap<String, Any>()
    fun get(key: String): Any? {
        return objects[key] ?: null
    }

}
