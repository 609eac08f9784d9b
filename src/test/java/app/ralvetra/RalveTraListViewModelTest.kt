package app.ralvetra

import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.bralerix.data.model.pack.RalveTraItem
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RalveTraListViewModelTest {
    private val server = ContentServer(File("stubs/server-data"), 0).start()

    @After
    fun stopServer() {
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun packsComePageByPageUntilTheLastOne() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/")
            .commit()
        val viewModel = RalveTraListViewModel()
        viewModel.category = "packs_hot"

        viewModel.loadItems()
        waitFor { viewModel.isLoading.value == false }
        assertEquals(20, viewModel.items.value!!.count { it is RalveTraItem })
        assertEquals(false, viewModel.isLoading.value)
        assertEquals(20, viewModel.page)

        viewModel.loadItems()
        waitFor { viewModel.moreItems.value != null }
        assertEquals(5, viewModel.moreItems.value!!.count { it is RalveTraItem })
        assertEquals(-1, viewModel.page)

        // After the last page no further request is made.
        val lastPage = viewModel.moreItems.value
        viewModel.loadItems()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(lastPage, viewModel.moreItems.value)
        assertEquals(-1, viewModel.page)
    }
}
