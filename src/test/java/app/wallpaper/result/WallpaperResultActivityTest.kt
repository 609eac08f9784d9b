/*
 * Checks that WallpaperResultActivity lists the wallpapers of the first category the server names,
 * and that tapping one starts WallpaperDetailNewActivity with the page name, entry source, chosen
 * wallpaper and full list. The server reads a temporary folder whose categories file names only
 * live and gravity, so live comes first. The test waits for the items, lays out the list so a row
 * exists, clicks it, and reads the started intent from the activity's shadow.
 */
package app.wallpaper.result

import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.result.WallpaperResultActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class WallpaperResultActivityTest {
    /** A server whose wallpaper categories have no "hot": Live comes first. */
    private val data = Files.createTempDirectory("server-data").toFile().also {
        // Only live.json is copied from the stub data; gravity gets no wallpaper file.
        File("stubs/server-data/wallpaper/live.json").copyTo(File(it, "wallpaper/live.json"))
        File(it, "wallpaper/categories.json").writeText("""[{"key": "live", "name": "Live"}, {"key": "gravity", "name": "Gravity"}]""")
    }

    @get:Rule
    val server = ContentServerRule(data)

    @Test
    fun theFirstCategorysWallpapersAreListedAndATappedOneOpensTheDetailPagerAsTheApplySuccessPage() {
        val activity = Robolectric.buildActivity(WallpaperResultActivity::class.java).setup().get()
        val list = activity.binding!!.recyclerList
        // Items load in the background, so the test waits, with a 5_000 limit, until the activity
        // holds at least one.
        waitFor(5_000) { activity.items.isNotEmpty() }
        // Only WallpaperItem entries are compared, so other row kinds in items do not affect this
        // check.
        assertEquals(listOf("live_1"), activity.items.filterIsInstance<WallpaperItem>().map { it.wallpaper.key })
        // A RecyclerView creates no view holders until it is measured and laid out, and position 0
        // is looked up next.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperDetailNewActivity::class.java.name, intent.component!!.className)
        assertEquals("apply_success", intent.getStringExtra("page_name"))
        // The expected entry source is 4; with a default of 0, an intent that lacks the extra
        // fails.
        assertEquals(4, intent.getIntExtra("extra_entry_from", 0))
        @Suppress("DEPRECATION")
        assertEquals("live_1", intent.getParcelableExtra<Wallpaper>("extra_select_wallpaper")!!.key)
        @Suppress("DEPRECATION")
        assertEquals(1, intent.getParcelableArrayListExtra<Wallpaper>("extra_wallpaper_list")!!.size)
    }
}
