package app.partner

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.bralerix.ui.PartnerWebPageActivity
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppLuckViewModelTest {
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

    private fun fetch(placement: Int): AppLuckViewModel {
        val viewModel = AppLuckViewModel.PartnerLuckViewModelFactory(placement).create(AppLuckViewModel::class.java)
        viewModel.fetchAppLuckEntry()
        val deadline = System.currentTimeMillis() + 3_000
        while (viewModel.entryData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun theEntryIconComesFromTheServerAndItsClickOpensThePartnerPage() {
        val viewModel = fetch(2)
        assertEquals("http://localhost:${server.port}/files/images/blue.png", viewModel.entryData.value!!.creative!!.src)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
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
