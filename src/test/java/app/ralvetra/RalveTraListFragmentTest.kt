package app.ralvetra

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RalveTraListFragmentTest {
    private val server = ContentServer(File("stubs/server-data"), 0).start()

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun showsTheCategorysPacksAndOpensOneOnTap() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/")
            .commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RalveTraListFragment.newInstance("packs_hot", "hot")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.adapter.items.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val list = fragment.binding!!.recyclerView
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(20, fragment.adapter.items.count { it is RalveTraItem })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val first = fragment.adapter.items[0] as RalveTraItem
        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RalveTraDetailActivity::class.java.name, started.component!!.className)
        assertEquals(first.thumbUrl, (started.getSerializableExtra("item") as RalveTraItem).thumbUrl)
        assertTrue(started.getStringExtra("key_source")!!.startsWith("supertheme_page_"))
    }
}
