/*
 * Shows ThemeListFragment for the hot section and checks its paging. The first load gives 20 theme
 * rows. A loadMore call adds 2 more, for 22. No LoadingItem may remain in the adapter afterwards.
 */
package app.home

import androidx.fragment.app.FragmentActivity
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.ThemePageItem
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeListFragmentTest {
    @get:Rule
    val server = ContentServerRule()

    @Test
    fun theNextPageFollowsTheFirstWithNoLoadingRowLeft() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ThemeListFragment.newInstance("hot", "Hot")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Counts only ThemePageItem rows, so a LoadingItem or other row cannot change the totals.
        val themes = { fragment.adapter.items.count { it is ThemePageItem } }
        waitFor(5_000) { themes() > 0 }
        assertEquals(20, themes())

        // What the grid's scroll listener does near the end of the list.
        fragment.loadMore(activity)
        // Waits for any growth past 20, then requires exactly 22, so a partial or doubled page
        // fails.
        waitFor(5_000) { themes() > 20 }
        assertEquals(22, themes())
        assertFalse(fragment.adapter.items.contains(LoadingItem))
    }
}
