/*
 * Checks that WallpaperHomeFragment, once attached, builds one custom tab per wallpaper category
 * from the content server that ContentServerRule provides, in the server's order.
 */
package app.wallpaper.home

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WallpaperHomeFragmentTest {
    @get:Rule
    val server = ContentServerRule()

    @Test
    fun theWallpaperTabShowsTheServersCategoriesAsTabs() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WallpaperHomeFragment()
        // commitNow attaches the fragment synchronously, so binding can be read on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabLayout = fragment.binding!!.tabLayout
        // Tabs arrive after the categories load, so the test waits, with a 5_000 limit, until at
        // least one tab exists.
        waitFor(5_000) { tabLayout.tabCount != 0 }
        val titles = (0 until tabLayout.tabCount).map {
            // Titles are read from the tabTitle TextView inside each tab's custom view, not from
            // the tab's own text.
            tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabTitle).text.toString()
        }
        assertEquals(listOf("Hot", "Live", "4D", "Gravity", "DIY"), titles)
    }
}
