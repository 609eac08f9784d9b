/*
 * Both the set and the counters live in the private "diy_unlock" preferences file. Counters are
 * stored under "unlock_count_<mode>".
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import core.AppContextHolder

/**
 * What the DIY maker keeps unlocked between sessions: the part codes unlocked by rewarded ads
 * ([unlockedTypes], stored as soon as it changes) and how many unlocks each mode has recorded.
 */
object DiyUnlockPrefs {
    private val prefs: SharedPreferences
        get() = (AppContextHolder.getInstance().context as Context)
            .getSharedPreferences("diy_unlock", Context.MODE_PRIVATE)

    val unlockedTypes: MutableSet<String> = StoredSet("unlocked_types")

    fun recordUnlock(mode: Int) {
        // Reads and then writes the counter, so a mode at 2 becomes 3.
        prefs.edit().putInt("unlock_count_$mode", unlockCount(mode) + 1).apply()
    }

    fun unlockCount(mode: Int): Int = prefs.getInt("unlock_count_$mode", 0)

    private class StoredSet(private val key: String) : AbstractMutableSet<String>() {
        // Loaded on first access. A missing key gives an empty set, and the stored set is copied
        // instead of being changed directly.
        private val values: HashSet<String> by lazy { HashSet(prefs.getStringSet(key, null) ?: emptySet()) }

        override val size: Int
            get() = values.size

        // Saves only when the element was new, so adding a duplicate writes nothing.
        override fun add(element: String): Boolean = values.add(element).also { if (it) save() }

        override fun iterator(): MutableIterator<String> {
            val iterator = values.iterator()
            return object : MutableIterator<String> {
                override fun hasNext() = iterator.hasNext()
                override fun next() = iterator.next()
                // AbstractMutableSet removes elements through this iterator, so remove and clear
                // also save once per element.
                override fun remove() {
                    iterator.remove()
                    save()
                }
            }
        }

        private fun save() {
            // Writes a snapshot so that preferences never hold the live set, which keeps changing.
            prefs.edit().putStringSet(key, HashSet(values)).apply()
        }
    }
}
