/*
 * Checks the My Wallpapers tab of MyDownloadsActivity against the wallpaper store that
 * SaveWallpaperBlock writes and WallpapersLocalDataSource reads. Each test fills the store, opens
 * the tab through openMyWallpapers, and then drives the grid with clicks, new layouts and
 * main-looper idles. The tests read the store back to confirm deletes. The tab's list picks up
 * saves made while it is open, and it reads the store again when the activity restarts.
 */
package com.bralerix.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.manager.WallpaperManagerFragment
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.waitFor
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
class MyDownloadsActivityTest {

    @Test
    fun myWallpapersListEachUnlockAndAreDeletedInEditModeAndFindMoreOpensTheWallpaperTab() {
        // Saved before the activity is built, so the first load already has one item.
        runBlocking { SaveWallpaperBlock(Wallpaper("hot_1", "Blue", "http://localhost/blue.png", 0)).invoke() }
        val activity = Robolectric.buildActivity(MyDownloadsActivity::class.java).setup().get()
        val fragment = openMyWallpapers(activity)
        val grid: RecyclerView = fragment.binding!!.recyclerView
        assertEquals(1, grid.adapter!!.itemCount)
        // A second save while the tab is open must reach the grid without a restart; waitFor polls
        // until the count reaches 2.
        runBlocking { SaveWallpaperBlock(Wallpaper("hot_2", "Pink", "http://localhost/pink.png", 0)).invoke() }
        waitFor(3_000) { grid.adapter!!.itemCount == 2 }
        assertEquals(2, grid.adapter!!.itemCount)

        // Edit mode shows a delete button on each cell; the idle lets that change run.
        activity.findViewById<TextView>(R.id.tvEdit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The grid is laid out again before each lookup, because findViewHolderForAdapterPosition
        // only finds holders that a layout pass has attached since the adapter changed.
        grid.layout(0, 0, 1080, 1920)
        // Position 1 holds hot_1: after this delete only hot_2 is left unlocked, so the grid lists
        // the newer save first.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("hot_2"), runBlocking { WallpapersLocalDataSource.getUnlockWallpapers() }.map { it.key })
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Deleting hot_2 as well empties the grid, and after that readHistory has no keys either.
        assertEquals(0, grid.adapter!!.itemCount)
        assertEquals(emptyList<String>(), runBlocking { WallpapersLocalDataSource.readHistory() }.map { it.key })

        // Find More sends the user to MainActivity with key_target 1.
        fragment.binding!!.llFindMore.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("key_target", -1))
    }

    @Test
    fun editTappedOnTheThemesPageShowsTheDeleteButtonsWhenMyWallpapersOpen() {
        runBlocking { SaveWallpaperBlock(Wallpaper("hot_1", "Blue", "http://localhost/blue.png", 0)).invoke() }
        val activity = Robolectric.buildActivity(MyDownloadsActivity::class.java).setup().get()
        // Edit is tapped while the first tab is still showing; the delete buttons must be visible
        // as soon as the wallpaper tab binds its holders.
        activity.findViewById<TextView>(R.id.tvEdit).performClick()
        val grid = openMyWallpapers(activity).binding!!.recyclerView
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete).visibility)
    }

    @Test
    fun theLastWallpaperRemovedElsewhereLeavesTheListWhenMyWallpapersStartAgain() {
        val wallpaper = Wallpaper("hot_1", "Blue", "http://localhost/blue.png", 0)
        runBlocking { SaveWallpaperBlock(wallpaper).invoke() }
        val controller = Robolectric.buildActivity(MyDownloadsActivity::class.java).setup()
        val grid = openMyWallpapers(controller.get()).binding!!.recyclerView
        // The wallpaper is deleted through the data source and not through the page, so only the
        // restart can show the change.
        WallpapersLocalDataSource.deleteWallpaper(wallpaper)
        // A full cycle back to resumed; the grid must reload from the store and drop to zero.
        controller.pause().stop().restart().start().resume()
        waitFor(3_000) { grid.adapter!!.itemCount == 0 }
        assertEquals(0, grid.adapter!!.itemCount)
    }

    /**
     * Selects the wallpaper tab and returns its fragment once its grid has items, or after about 3
     * seconds of polling. Each pass idles the main looper and sleeps 10 ms to give loading time.
     * It then looks the fragment up again by the tag "f1", because the fragment may not exist
     * until the tab's page is created. The measure and the 1080×1920 layout at the end make the
     * grid create holders for the visible items.
     */
    private fun openMyWallpapers(activity: MyDownloadsActivity): WallpaperManagerFragment {
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(MyDownloadsActivity.WALLPAPER_INDEX)!!.select()
        var fragment: WallpaperManagerFragment? = null
        val deadline = System.currentTimeMillis() + 3_000
        while ((fragment?.binding?.recyclerView?.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            fragment = activity.supportFragmentManager.findFragmentByTag("f1") as? WallpaperManagerFragment
        }
        val grid: RecyclerView = fragment!!.binding!!.recyclerView
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        return fragment
    }
}
