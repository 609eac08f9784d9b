package com.bralerix.ui.wallpaper.detail

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.home.WallpaperHomeFragment
import app.wallpaper.home.WallpaperListFragment
import contentserver.ContentServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailNewActivityTest {
    @get:Rule
    val server = ContentServerRule()

    @Test
    fun theTappedWallpaperOfTheTabIsTheOneTheDetailShowsAfterItsIntentWasParcelled() {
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
    }
}
