package app.wallpaper.result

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

@RunWith(RobolectricTestRunner::class)
class WallpaperResultActivityTest {
    @get:Rule
    val server = ContentServerRule()

    @Test
    fun aTappedWallpaperOpensTheDetailPagerAsTheApplySuccessPage() {
        val activity = Robolectric.buildActivity(WallpaperResultActivity::class.java).setup().get()
        val list = activity.binding!!.recyclerList
        waitFor(5_000) { activity.items.isNotEmpty() }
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
