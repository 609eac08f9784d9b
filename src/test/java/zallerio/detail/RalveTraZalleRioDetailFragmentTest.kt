/*
 * Opens pack_2's page with openPackPage and follows its cool-font tab from locked to tried out. It
 * switches to tab 2, then finds the page fragment by the "cool_font" tag once the looper has run
 * the switch. It then clicks unlock and advances the looper's clock, and checks that apply shows
 * and the font was added to ZalleRioManager. Last, it waits for the detail view model's loading to
 * end and taps apply. The manager is a process-wide instance, so the added and applied checks read
 * the state that these clicks left behind.
 */
package zallerio.detail

import android.os.Looper
import android.view.View
import app.ralvetra.openPackPage
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServerRule
import contentserver.waitFor
import coolfontstore.ZalleRioManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RalveTraZalleRioDetailFragmentTest {
    @get:Rule
    val server = ContentServerRule()

    /**
     * From the keyboard tab's packs: a pack's cool-font tab is locked; the reward of the pack's
     * rewarded ad unlocks it and adds the font, and apply tries it out as a super theme's part.
     */
    @Test
    fun coolFontPartUnlocksByTheRewardAndAppliesIntoTheTryout() {
        val detail = openPackPage("pack_2")

        // The idle call lets the tab switch add its fragment before findFragmentByTag runs, which
        // would otherwise return null and make the cast throw.
        detail.findViewById<TabLayout>(R.id.tabRalveTra).getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = detail.supportFragmentManager.findFragmentByTag("cool_font") as RalveTraZalleRioDetailFragment
        val binding = page.binding
        // A visible unlock button together with a gone apply button is the locked state that the
        // test starts from.
        waitFor { binding.btnUnlock.visibility == View.VISIBLE }
        assertTrue(detail.detailFragment.isVisible())
        assertEquals(View.GONE, binding.btnApply.visibility)

        binding.btnUnlock.performClick()
        // idleFor moves the main looper's clock 2 seconds ahead, so tasks posted with delays
        // within that time run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, binding.btnApply.visibility)
        assertEquals("font_pack_2", ZalleRioManager.getInstance().addedResources.first().key)

        // "!= true" accepts both false and a value not yet set.
        waitFor { detail.detailViewModel.loading.value != true }
        binding.btnApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tryout = shadowOf(detail).nextStartedActivity
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
        // The default is false, so a missing is_super extra fails this assertion.
        assertTrue(tryout.getBooleanExtra("is_super", false))
        assertEquals("font_pack_2", ZalleRioManager.getInstance().getApplied()!!.key)
    }
}
