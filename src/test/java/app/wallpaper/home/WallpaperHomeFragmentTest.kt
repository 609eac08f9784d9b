package app.wallpaper.home

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperHomeFragmentTest {
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer(File("stubs/server-data"), 0).start()
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/")
            .commit()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theWallpaperTabShowsTheServersCategoriesAsTabs() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WallpaperHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabLayout = fragment.binding!!.tabLayout
        val deadline = System.currentTimeMillis() + 5_000
        while (tabLayout.tabCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val titles = (0 until tabLayout.tabCount).map {
            tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabTitle).text.toString()
        }
        assertEquals(listOf("Hot", "Live", "4D", "Gravity", "DIY"), titles)
    }
}
