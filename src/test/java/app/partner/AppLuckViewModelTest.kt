/*
 * Builds AppLuckViewModel through its factory for a placement number and fetches its entry from
 * the ContentServerRule. For placement 2, the entry's icon is blue.png on the rule's port, and
 * clicking it starts PartnerWebPageActivity with the offers page URL. For placement 9, no entry is
 * published.
 */
package app.partner

import android.app.Activity
import com.bralerix.ui.PartnerWebPageActivity
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLuckViewModelTest {
    @get:Rule
    val server = ContentServerRule()

    /**
     * Waits up to 3 s for entryData to become non-null. For placement 9, the test expects it to
     * still be null after the wait.
     */
    private fun fetch(placement: Int): AppLuckViewModel {
        val viewModel = AppLuckViewModel.PartnerLuckViewModelFactory(placement).create(AppLuckViewModel::class.java)
        viewModel.fetchAppLuckEntry()
        waitFor(3_000) { viewModel.entryData.value != null }
        return viewModel
    }

    @Test
    fun theEntryIconComesFromTheServerAndItsClickOpensThePartnerPage() {
        val viewModel = fetch(2)
        assertEquals("http://localhost:${server.port}/files/images/blue.png", viewModel.entryData.value!!.creative!!.src)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A real Activity is passed so the intent it starts can be read back from its shadow.
        viewModel.onEntryClick(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PartnerWebPageActivity::class.java.name, started.component!!.className)
        assertEquals("http://localhost:${server.port}/files/partner/offers.html", started.getStringExtra("extra_url"))
    }

    @Test
    fun anUnknownPlacementPublishesNoEntry() {
        assertNull(fetch(9).entryData.value)
    }
}
