package app.wallpaper.result

import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.result.WallpaperResultActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperResultActivityTest {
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

    @Test
    fun aTappedWallpaperOpensTheDetailPagerAsTheApplySuccessPage() {
        val activity = Robolectric.buildActivity(WallpaperResultActivity::class.java).setup().get()
        val list = activity.binding!!.recyclerList
        val deadline = System.currentTimeMillis() + 5_000
        while (activity.items.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperDetailNewActivity::class.java.name, intent.component!!.className)
        assertEquals("apply_success", intent.getStringExtra("page_name"))
        assertEquals(4, intent.getIntExtra("extra_entry_from", 0))
        @Suppress("DEPRECATION")
        assertEquals("hot_2", intent.getParcelableExtra<Wallpaper>("extra_select_wallpaper")!!.key)
        @Suppress("DEPRECATION")
        assertEquals(3, intent.getParcelableArrayListExtra<Wallpaper>("extra_wallpaper_list")!!.size)
    }
}
