/*
 * Hosts KeyboardHomeFragment after AdHelper.init and selects the second tab, where
 * KeyboardHomeViewModelTest expects the packs_hot section. The test waits for that tab's
 * RalveTraListFragment to fill, lays the list out and waits for every native ad slot to hold an
 * ad. It then expects 20 packs, and a tap on the first row must start RalveTraDetailActivity with
 * that pack and a supertheme_page_ source.
 */
package app.ralvetra

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.ads.AdHelper
import app.home.KeyboardHomeFragment
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RalveTraListFragmentTest {
    @get:Rule
    val server = ContentServerRule()

    /** The keyboard tab's "Super" category: packs with ads that load at once, and a tap opens the pack. */
    @Test
    fun showsTheCategorysPacksWithTheirAdsAndOpensOneOnTap() {
        // The splash starts the ad services before the main screen shows.
        AdHelper.init(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = KeyboardHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val tabs = KeyboardHomeFragment.getBinding(home).tabs
        waitFor { tabs.tabCount > 1 }
        // Tab index 1 is the pack section, so selecting it makes the home fragment show a
        // RalveTraListFragment.
        tabs.getTabAt(1)!!.select()
        // Lays out the whole window and runs what that posted, so the selected tab's fragment and
        // views exist.
        layout(activity.window.decorView)
        // single() fails the test if there is no RalveTraListFragment, or more than one.
        val fragment = home.childFragmentManager.fragments.filterIsInstance<RalveTraListFragment>().single()
        waitFor { fragment.adapter.items.isNotEmpty() }
        val list = fragment.binding!!.recyclerView
        layout(list)
        layout(list)
        // Re-read on every call, because slots are filled in place while the wait runs.
        val adSlots = { fragment.adapter.items.filterIsInstance<NativeAdItem>() }
        // all is true on an empty list, so with no ad slots the wait ends at once.
        waitFor { adSlots().all { it.ad != null } }

        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(20, fragment.adapter.items.count { it is RalveTraItem })
        // Each bound ad slot holds the ad that was ready when it asked.
        assertTrue(adSlots().all { it.ad != null })
        val first = fragment.adapter.items[0] as RalveTraItem
        // Child 0 is the row for item 0, because the list has just been laid out with no scroll.
        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RalveTraDetailActivity::class.java.name, started.component!!.className)
        // The pack is matched by thumbUrl, read from the Serializable extra "item".
        assertEquals(first.thumbUrl, (started.getSerializableExtra("item") as RalveTraItem).thumbUrl)
        assertTrue(started.getStringExtra("key_source")!!.startsWith("supertheme_page_"))
    }
}
