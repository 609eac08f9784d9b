package app.wallpaper.home

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cache.RemoteConfig
import app.remote.ContentClient
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperHomeFragmentTest {
    private val server = ContentServer(File("stubs/server-data"), 0).start()

    @After
    fun stopServer() {
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun show(puzzleBanner: Map<String, String>): WallpaperHomeFragment {
        c9.d_2.setServerValues(puzzleBanner)
        RemoteConfig.fetch()
        shadowOf(Looper.getMainLooper()).idle()
        RemoteConfig.cache.clear()
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/")
            .commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WallpaperHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theTabsAndTheFirstGridComeFromTheServer() {
        val fragment = show(emptyMap())
        val binding = fragment.realBinding!!
        idleUntil { binding.tabLayout.tabCount > 0 }

        val titles = (0 until binding.tabLayout.tabCount).map {
            binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabTitle).text.toString()
        }
        assertEquals(listOf("Hot", "Live", "4D", "Gravity", "DIY"), titles)
        assertFalse(binding.cvBanner.isShown)

        val grid = { fragment.childFragmentManager.fragments.firstOrNull()?.view as? RecyclerView }
        idleUntil { (grid()?.adapter?.itemCount ?: 0) > 1 }
        assertEquals(3, grid()!!.adapter!!.itemCount)
    }

    @Test
    fun aPuzzleBannerFromRemoteConfigOpensThePuzzleMaker() {
        val fragment = show(mapOf("puzzle_banner" to "http://localhost:${server.port}/files/banner.mp4"))
        assertTrue(fragment.realBinding!!.cvBanner.isShown)
        fragment.realBinding!!.cvBanner.performClick()
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals("com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity", started.component!!.className)
        assertEquals("home_banner", started.getStringExtra("source"))
    }
}
