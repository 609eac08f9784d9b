/*
 * Drives a pack's unlock page end to end with ContentServerRule in place. unlockPage opens a
 * pack's detail page, selects its first tab, waits for the unlock button and taps it so that
 * themeAdFragment shows. One test unlocks the font part through a rewarded ad and applies the
 * pack, ending on the try-out screen. The other makes both ad networks fail, so after
 * AppluckLauncher's timeout the partner web page opens and its result unlocks the part instead.
 * tearDown clears the forced load errors.
 */
package app.drareren

import android.os.Looper
import android.view.View
import app.ralvetra.openPackPage
import appluck.AppluckLauncher
import com.applovin.sdk.AppLovinSdk
import com.bralerix.ui.PartnerWebPageActivity
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServerRule
import contentserver.waitFor
import coolfontstore.ZalleRioManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RalveTraUnlockFragmentTest {
    @get:Rule
    val server = ContentServerRule()

    @After
    fun tearDown() {
        MobileAds.setLoadError(null)
        AppLovinSdk.setLoadError(0, null)
    }

    /**
     * From the keyboard tab's packs: the pack [key]'s page, whose keyboard asks for the unlock though
     * the pack's data has no lock; unlocked by the pack's ad, it opens the unlock page.
     */
    private fun unlockPage(key: String): RalveTraDetailActivity {
        val detail = openPackPage(key)
        detail.findViewById<TabLayout>(R.id.tabRalveTra).getTabAt(0)!!.select()
        val unlock = detail.findViewById<View>(R.id.btnUnlock)
        // The button shows only once the page is ready. The assertion after it fails the test if
        // waiting ended without the button showing.
        waitFor { unlock.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, unlock.visibility)
        unlock.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(detail.themeAdFragment.isVisible)
        return detail
    }

    /**
     * The unlock page lists the parts; the font's card and unlock (ignored while its pictures
     * download) show the ad, whose reward unlocks it; all unlocked, the apply-pop ad shows, and apply applies every part, then the try-out opens.
     */
    @Test
    fun unlockPageUnlocksThePartByTheAdAndAppliesThePack() {
        val detail = unlockPage("pack_3")
        val page = detail.themeAdFragment.binding
        assertEquals(View.VISIBLE, page.lockGroup.visibility)
        assertEquals(listOf("keyboard", "cool_font"), detail.themeAdFragment.adapter.items.map { it.type })

        // Position 1 is the cool_font item, as the list asserted above shows.
        page.rvPack.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("cool_font", detail.detailViewModel.selectedType)
        // Taps are ignored while the part downloads or is downloaded.
        for (status in listOf(MaterialResource.DOWNLOADING, MaterialResource.DOWNLOADED)) {
            detail.detailViewModel.states["cool_font"] = MaterialResource(status)
            page.flUnlock.performClick()
            // Two seconds of looper time let any delayed work from the tap run. The lock must
            // still be showing afterwards.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(View.VISIBLE, page.lockGroup.visibility)
        }
        // With no download state for the font, the next tap goes on to the ad.
        detail.detailViewModel.states.clear()
        page.flUnlock.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, page.unlockGroup.visibility)
        assertEquals(View.GONE, page.lockGroup.visibility)
        assertTrue(page.adContainer.childCount > 0)
        // The reward added the "font_pack_3" resource to ZalleRioManager.
        assertTrue(ZalleRioManager.getInstance().addedResources.any { it.key == "font_pack_3" })

        page.tvApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(detail.themeAdFragment.isAdded)
        assertEquals("font_pack_3", ZalleRioManager.getInstance().getApplied()!!.key)
        // Pulls started intents until none are left. The last one is the most recent launch and
        // must be the try-out.
        val tryout = generateSequence { shadowOf(detail).nextStartedActivity }.last()
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
    }

    /** An ad that does not come: after the timeout the partner page opens, and its reward unlocks the part. */
    @Test
    fun aRewardedAdThatDoesNotComeGivesWayToThePartnerPage() {
        val detail = unlockPage("pack_4")
        // Set after unlockPage, so the pack page opens normally and only the unlock ad fails.
        MobileAds.setLoadError(LoadAdError(3, "No fill", "com.google.android.gms.ads"))
        AppLovinSdk.setLoadError(204, "No fill")
        val page = detail.themeAdFragment.binding
        page.rvPack.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.flUnlock.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Right after the failed ad the part is still locked.
        assertEquals(View.VISIBLE, page.lockGroup.visibility)

        // Advances the clock by AppluckLauncher's timeout so the fallback can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppluckLauncher.getTimeoutMillis()))
        var started: android.content.Intent? = null
        waitFor {
            // Drains intents started for a result until one targets PartnerWebPageActivity.
            // waitFor repeats this because the launch may happen later.
            started = generateSequence { shadowOf(detail).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == PartnerWebPageActivity::class.java.name }
            started != null
        }
        val partner = Robolectric.buildActivity(PartnerWebPageActivity::class.java, started).setup().get()
        // Advances the clock by the "appluck_reward_time" extra plus one second. A missing extra
        // gives 0, so the clock moves 1 second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(started!!.getIntExtra("appluck_reward_time", 0) + 1L))
        // receiveResult hands the partner page's result code and intent to the detail screen as
        // the result of the launch found above.
        shadowOf(detail).receiveResult(started, shadowOf(partner).resultCode, shadowOf(partner).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, page.unlockGroup.visibility)
        assertTrue(ZalleRioManager.getInstance().addedResources.any { it.key == "font_pack_4" })
    }
}
