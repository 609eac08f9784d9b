package zallerio.list

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServer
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

    @Test
    fun theFirstPageShowsTheFontsOfTheFirstCategory() {
        server = ContentServer(File("stubs/server-data"), 0).start()
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server!!.port}/")
            .commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ZalleRioListFragment.newInstance("", "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.viewModel.fonts.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1080, 1920)

        assertEquals("fonts_all", fragment.viewModel.categoryKey)
        val first = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("𝕱𝖔𝖓𝖙 1", first.findViewById<TextView>(R.id.tvPreview).text.toString())
    }
}
