/*
 * Adds KeyboardHomeFragment to a bare FragmentActivity after pointing ContentClient at a local
 * ContentServer through the default shared preferences. One test expects three category tabs from
 * stubs/server-data, with "Hot" first. The other expects the error status view and no tabs when
 * nothing listens on the port. Each test starts its own server, and stopServer stops whichever one
 * was started.
 */
package app.home

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServer
import contentserver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KeyboardHomeFragmentTest {
    private var server: ContentServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * commit writes synchronously, so the server URL is stored before the fragment is created and
     * added.
     */
    private fun showHome(port: Int, until: (KeyboardHomeFragment) -> Boolean): KeyboardHomeFragment {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:$port/")
            .commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = KeyboardHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Blocks until the caller's condition holds, so each test decides what counts as loaded.
        waitFor { until(fragment) }
        return fragment
    }

    @Test
    fun showsTheCategoryTabsFromTheServer() {
        // Port 0 lets the server take any free port, which is read back through port.
        server = ContentServer(File("stubs/server-data"), 0).start()
        val tabs = KeyboardHomeFragment.getBinding(showHome(server!!.port) { KeyboardHomeFragment.getBinding(it).tabs.tabCount > 0 }).tabs
        assertEquals(3, tabs.tabCount)
        assertEquals("Hot", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tv_tab_content).text.toString())
    }

    @Test
    fun showsTheErrorPageWhenTheServerIsDown() {
        // Starting and then stopping a server gives a port that was free a moment ago and now
        // refuses connections.
        val port = ContentServer(File("stubs/server-data"), 0).start().let { it.stop(); it.port }
        val fragment = showHome(port) { it.requireView().findViewById<View>(R.id.statusError).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.statusError).visibility)
        assertEquals(0, KeyboardHomeFragment.getBinding(fragment).tabs.tabCount)
    }
}
