/*
 * Checks StickerStoreFragment's tab strip and toolbar icon. One test hosts the fragment alone and
 * reads each tab's custom view; the other reaches the fragment through MainActivity and follows
 * the toolbar icon.
 */
package sticker.store

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.settings.AppSettingsActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickerStoreFragmentTest {

    @Test
    fun theCustomizeTabsShowTheirTitlesAndIcons() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = StickerStoreFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, store).commitNow()
        val tabLayout = store.binding!!.tabLayout
        // Every tab needs a custom view, or !! throws. The list keeps tab order, so the titles are
        // checked in that order.
        val tabs = (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.customView!! }
        assertEquals(listOf("Cool Font", "Sticker", "Textart", "Sound", "Text Face"), tabs.map { it.findViewById<TextView>(R.id.tabTitle).text.toString() })
        // Each tab is only required to have an icon drawable; which drawable it is goes unchecked.
        tabs.forEach { assertNotNull(it.findViewById<ImageView>(R.id.tabIcon).drawable) }
    }

    @Test
    fun theCustomizeTabsToolbarIconOpensTheSettingsMenuAndKeepsTheMainScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The middle text click switches MainActivity to the store. The idle call lets that
        // fragment change commit before the view is read.
        main.binding!!.middleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val icon = main.stickerStoreFragment.requireView().findViewById<View>(R.id.app_more)
        // isShown is true only when the icon and all of its ancestors are visible and attached to
        // a window.
        assertTrue(icon.isShown)
        icon.performClick()
        assertEquals(AppSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The settings screen must open on top of MainActivity, which must not be finishing.
        assertFalse(main.isFinishing)
    }
}
