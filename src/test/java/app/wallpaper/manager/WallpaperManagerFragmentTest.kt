package app.wallpaper.manager

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.wallpaper.Wallpaper
import com.ikeyboard.theme.aesthetic.butterfly.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wallpaper.local.SaveWallpaperBlock
import wallpaper.local.WallpapersLocalDataSource

@RunWith(RobolectricTestRunner::class)
class WallpaperManagerFragmentTest {

    @Test
    fun aSetWallpaperIsListedAndItsDeleteButtonRemovesItFromTheHistory() {
        runBlocking { SaveWallpaperBlock(Wallpaper("hot_1", "Blue", "http://localhost/blue.png", 0)).invoke() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WallpaperManagerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val grid = fragment.binding!!.recyclerView
        val deadline = System.currentTimeMillis() + 3_000
        while (grid.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        assertEquals(1, grid.adapter!!.itemCount)

        fragment.setHasDelete(true)
        shadowOf(Looper.getMainLooper()).idle()
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, grid.adapter!!.itemCount)
        assertEquals(emptyList<String>(), runBlocking { WallpapersLocalDataSource.readHistory() }.map { it.key })
    }
}
