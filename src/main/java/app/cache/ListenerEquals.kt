/*
 * Predicate that is true for callbacks equal to the stored one, usable with removeAll.
 */
package app.cache

class ListenerEquals(private val listener: RemoteConfig.RemoteConfigCallback) : (RemoteConfig.RemoteConfigCallback) -> Boolean {
    override fun invoke(it: RemoteConfig.RemoteConfigCallback): Boolean {
        return it == listener
    }
}
