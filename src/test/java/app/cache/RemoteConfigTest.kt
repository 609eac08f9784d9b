/*
 * Checks RemoteConfig's read path. With no server values and an empty cache, getString falls back
 * to the in-app defaults. After a fetch and a drained looper it returns the fetched value and has
 * called onComplete at least once. A later change to the server values arrives as a live update
 * that replaces the value and calls onComplete exactly once more.
 */
package app.cache

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun defaultsUntilFetchedThenLiveUpdatesReachTheListeners() {
        c9.d_2.setServerValues(emptyMap())
        // Emptied so that values cached by earlier reads cannot hide the defaults.
        RemoteConfig.cache.clear()
        // The in-app default from res/xml/remote_config_defaults.xml, and "" for a key it lacks.
        assertEquals("1", RemoteConfig.getString("home_list_type"))
        assertEquals("", RemoteConfig.getString("puzzle_banner"))

        var completed = 0
        val listener = object : RemoteConfig.RemoteConfigCallback {
            override fun onComplete() {
                completed++
            }

            override fun onUpdate() {}
        }
        RemoteConfig.listeners.add(listener)
        try {
            c9.d_2.setServerValues(mapOf("home_list_type" to "2"))
            RemoteConfig.fetch()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(RemoteConfig.isReady)
            assertEquals("2", RemoteConfig.getString("home_list_type"))
            // The count after the fetch is only known to be at least 1, so it becomes the baseline
            // for the exact +1 check after the live update.
            val afterFetch = completed
            assertTrue(afterFetch >= 1)

            // A live update activates the new value, drops the cached one and tells the listeners.
            c9.d_2.setServerValues(mapOf("home_list_type" to "3"))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("3", RemoteConfig.getString("home_list_type"))
            assertEquals(afterFetch + 1, completed)
        } finally {
            // Removed in finally so a failed assertion doesn't leave the listener attached for
            // other tests.
            RemoteConfig.listeners.remove(listener)
        }
    }
}
