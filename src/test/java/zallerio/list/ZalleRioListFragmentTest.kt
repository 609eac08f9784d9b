package zallerio.list

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.bralerix.zallerio.model.ZalleRioResourceItem
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServer
import fontadapter.CoolFontAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ZalleRioListFragmentTest {
    private var server: ContentServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun openList(): ZalleRioListFragment {
        server = ContentServer(File("stubs/server-data"), 0).start()
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server!!.port}/")
            .commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ZalleRioListFragment.newInstance("", "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.viewModel.fonts.value != null }
        return fragment
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theFirstPageShowsTheFontsOfTheFirstCategory() {
        val fragment = openList()
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1080, 1920)

        assertEquals("fonts_all", fragment.viewModel.categoryKey)
        val first = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("𝕱𝖔𝖓𝖙 1", first.findViewById<TextView>(R.id.tvPreview).text.toString())
    }

    private fun scrollToEnd(recyclerView: RecyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        recyclerView.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scrollingPastTheLastPageAddsNoRows() {
        val fragment = openList()
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val fonts = { (recyclerView.adapter as CoolFontAdapter).items.count { it is ZalleRioResourceItem } }
        scrollToEnd(recyclerView)
        // The second page is the last: the server answers that there is no more.
        waitFor { fragment.viewModel.offset == -1 }
        shadowOf(Looper.getMainLooper()).idle()
        scrollToEnd(recyclerView)
        waitFor { fragment.viewModel.moreFonts.value?.isEmpty() == true }
        assertEquals(22, fonts())
    }
}
