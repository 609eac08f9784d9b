package app.home

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.ThemePageItem
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ThemeListFragmentTest {
    private val server = ContentServer(File("stubs/server-data"), 0).start()

    @After
    fun stopServer() {
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theNextPageFollowsTheFirstWithNoLoadingRowLeft() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/").commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ThemeListFragment.newInstance("hot", "Hot")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val themes = { fragment.adapter.items.count { it is ThemePageItem } }
        waitFor { themes() > 0 }
        assertEquals(20, themes())

        // What the grid's scroll listener does near the end of the list.
        fragment.loadMore(activity)
        waitFor { themes() > 20 }
        assertEquals(22, themes())
        assertFalse(fragment.adapter.items.contains(LoadingItem))
    }
}
