/*
 * Checks pack wallpapers end to end and at the view-model level. For the free pack_5, opened from
 * the keyboard tab, the wallpaper tab shows 2 pictures and the apply button at once. Applying sets
 * yellow on the lock screen and pink on the home screen, reaches status 9, stores pack_5 locally
 * and starts WallpaperResultActivity. pack_wall_rule goes from status 1 to 3 after unlock, and a
 * fresh model reading the same key also sees 3. A missing picture ends at 3.
 */
package app.ralvetra.wallpaper

import android.app.Application
import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.bralerix.data.model.pack.WallContent
import com.bralerix.ui.result.WallpaperResultActivity
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServerRule
import contentserver.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import app.ralvetra.openPackPage
import wallpaper.local.RalveTraWallpaperLocalDataSource

/**
 * NATIVE graphics decodes and keeps real pixels, so bitmap colours can be compared.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperDetailFragmentTest {
    @get:Rule
    val server = ContentServerRule()

    /**
     * Reads the top-left pixel of a served image file, the value the wallpaper bitmaps are checked
     * against.
     */
    private fun color(name: String) = BitmapFactory.decodeFile("stubs/server-data/files/images/$name.png").getPixel(0, 0)

    /** From the keyboard tab's packs: a free pack's wallpaper tab sets its lock screen and home pictures and keeps them as unlocked. */
    @Test
    fun aFreePacksWallpapersApplyFromItsWallpaperTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // openPackPage, in PackPages.kt, goes through the keyboard tab and taps pack_5, answering
        // the detail activity.
        val detail = openPackPage("pack_5")
        detail.findViewById<TabLayout>(R.id.tabRalveTra).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The wallpaper page is looked up by its fragment tag "wallpaper" after tab 1 is selected.
        val page = detail.supportFragmentManager.findFragmentByTag("wallpaper") as WallpaperDetailFragment
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.flRalveTraPart).visibility)
        val binding = page.getBinding()
        waitFor { binding.rvWallpaper.adapter!!.itemCount == 2 }
        // A lock of type 0: the apply button shows at once.
        assertEquals(View.VISIBLE, binding.btnApply.visibility)
        assertEquals(View.GONE, binding.btnUnlock.visibility)

        binding.btnApply.performClick()
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        // Status 9 is the set state; only after it are the wallpaper bitmaps read.
        waitFor { detail.wallpaperViewModel.status.value == 9 }
        assertEquals(color("yellow"), wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)!!.getPixel(0, 0))
        assertEquals(color("pink"), wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.getPixel(0, 0))
        // The local store is written asynchronously, so it is polled until non-empty before its
        // keys are compared.
        waitFor { runBlocking { RalveTraWallpaperLocalDataSource.loadWallContents() }.isNotEmpty() }
        assertEquals(listOf("pack_5"), runBlocking { RalveTraWallpaperLocalDataSource.loadWallContents() }.map { it.key })
        assertEquals(WallpaperResultActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    /** A locked pack's wallpapers wait for their unlock (1) until they are stored as unlocked (3). */
    @Test
    fun lockedWallpapersAreAppliableOnlyOnceStoredAsUnlocked() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Built directly on the application, with no UI, to drive the lock states.
        val model = RalveTraWallpaperDetailViewModel(app)
        model.packContent.key = "pack_wall_rule"
        runBlocking { model.checkUnlocked() }
        assertEquals(1, model.status.value)

        model.unlock()
        waitFor { model.status.value == 3 }
        // A new model with no shared in-memory state must still read 3, so the unlock must have
        // been persisted.
        val again = RalveTraWallpaperDetailViewModel(app)
        again.packContent.key = "pack_wall_rule"
        runBlocking { again.checkUnlocked() }
        assertEquals(3, again.status.value)
    }

    /** A pack picture that can't be downloaded ends the apply as failed (3), not as set (9). */
    @Test
    fun aPictureThatCannotBeDownloadedEndsTheApplyAsFailed() {
        val model = RalveTraWallpaperDetailViewModel(ApplicationProvider.getApplicationContext())
        model.packContent.key = "pack_5"
        // Points the pack at an image path the server does not have.
        model.packContent.wallContent = WallContent("/files/images/missing.png")
        model.applyResource()
        // Waits until the status leaves 8, then requires the failed value 3 rather than 9.
        waitFor { model.status.value != 8 }
        assertEquals(3, model.status.value)
    }
}
