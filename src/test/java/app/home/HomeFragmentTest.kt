/*
 * Runs MainActivity's home fragment against the ContentServerRule with home_list_type set to "2".
 * The DIY card must start CreateThemeActivity with the page name Home and log diy_foryou. The
 * partner icon must start PartnerWebPageActivity with the offers URL on the rule's port. setUp
 * sets the value, fetches RemoteConfig and idles the looper before any test builds the activity.
 * tearDown empties the values and the cache, so no later test inherits them.
 */
package app.home

import android.os.Looper
import android.view.View
import app.cache.RemoteConfig
import com.bralerix.ui.PartnerWebPageActivity
import com.bralerix.ui.main.MainActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.create.CreateThemeActivity
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import track.getTrackSpec

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val server = ContentServerRule()

    @Before
    fun setUp() {
        // The value is set before RemoteConfig.fetch. The looper is idled afterwards, so work
        // posted by the fetch has run before MainActivity is built.
        c9.d_2.setServerValues(mapOf("home_list_type" to "2"))
        RemoteConfig.fetch()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // Resets both the values and RemoteConfig's cache, so the "2" cannot leak into other test
        // classes.
        c9.d_2.setServerValues(emptyMap())
        RemoteConfig.cache.clear()
    }

    @Test
    fun theDiyCardOpensTheMakerFromHomeAndLogsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.keyboardHomeFragment as HomeFragment
        var card: View? = null
        // The card shows up only once the home content has loaded. The loop therefore alternates
        // idling the looper with 10 ms sleeps for up to 5 s. If the card never appears, card!!
        // fails the test.
        val deadline = System.currentTimeMillis() + 5_000
        while (card == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            card = home.view?.findViewById(R.id.ivDiy)
        }
        // The log is cleared just before the click, so the diy_foryou entry checked below can only
        // come from this tap.
        ShadowLog.clear()
        card!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CreateThemeActivity::class.java.name, started.component!!.className)
        assertEquals("Home", started.getTrackSpec()!!.pageName)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("logEvent diy_foryou") })
    }

    @Test
    fun thePartnerIconOpensThePartnerPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val icon = HomeFragment.getBinding(activity.keyboardHomeFragment as HomeFragment).ivPartnerEntry
        // Waits up to 5 s for the partner icon to become visible before clicking it.
        waitFor(5_000) { icon.visibility == View.VISIBLE }
        icon.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PartnerWebPageActivity::class.java.name, started.component!!.className)
        // The expected URL is built from server.port, because the rule picks its port at run time.
        assertEquals("http://localhost:${server.port}/files/partner/offers.html", started.getStringExtra("extra_url"))
    }
}
