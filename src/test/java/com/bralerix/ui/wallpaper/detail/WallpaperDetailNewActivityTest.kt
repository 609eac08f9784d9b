package com.bralerix.ui.wallpaper.detail

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.home.WallpaperHomeFragment
import app.wallpaper.home.WallpaperListFragment
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailNewActivityTest {
    /** The stand-in's data with its first wallpaper category named "ocean", so none is "hot". */
    private val data = Files.createTempDirectory("server-data").toFile().also {
        File("stubs/server-data").copyRecursively(it)
        File(it, "wallpaper/hot.json").renameTo(File(it, "wallpaper/ocean.json"))
        File(it, "wallpaper/categories.json").run { writeText(readText().replace("\"hot\"", "\"ocean\"")) }
    }

    @get:Rule
    val server = ContentServerRule(data)

    @Test
    fun theTappedWallpaperOfTheTabIsTheOneTheDetailShowsAfterItsIntentWasParcelledWithTheFindMoreGuide() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = WallpaperHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        var grid: RecyclerView? = null
        val deadline = System.currentTimeMillis() + 5_000
        while ((grid?.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            grid = home.childFragmentManager.fragments.filterIsInstance<WallpaperListFragment>().firstOrNull()?.view as? RecyclerView
        }
        grid!!.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val parcel = Parcel.obtain()
        shadowOf(activity).nextStartedActivity.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        val detail = Robolectric.buildActivity(WallpaperDetailNewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, detail.binding.pagerPreview.currentItem)
        val guideShown = { detail.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.layoutPreviewGuid)?.isShown == true } }
        waitFor(5_000, guideShown)
        assertTrue(guideShown())
    }
}
