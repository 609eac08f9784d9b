/*
 * Tests the wallpaper detail page in two ways. The first follows a tap in the home grid into the
 * detail: the started intent is parcelled and read back before the detail is built, and the detail
 * must show the tapped position and the find-more guide. The second checks the rewarded unlock
 * when no ad is ready, using forced load errors that are undone in a finally block. The server
 * serves a temporary copy of the data in which the category "hot" is renamed "ocean".
 */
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
import adcore.AdManager
import ads.RewardAdManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.ads.AdHelper
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import fl.DetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // Polls for up to 5 seconds of wall time until the first WallpaperListFragment's
        // RecyclerView holds at least 2 items, since position 1 is tapped.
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

        // Writing the started intent to a Parcel and reading it back sends its extras through real
        // marshalling, as a real launch would.
        val parcel = Parcel.obtain()
        shadowOf(activity).nextStartedActivity.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        val detail = Robolectric.buildActivity(WallpaperDetailNewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The pager must open on page 1, the same position that was tapped in the grid.
        assertEquals(1, detail.binding.pagerPreview.currentItem)
        // The guide may sit in any of the detail's fragments, so every fragment's view is
        // searched.
        val guideShown = { detail.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.layoutPreviewGuid)?.isShown == true } }
        waitFor(5_000, guideShown)
        assertTrue(guideShown())
    }

    /** Unlock tapped while no reward ad is ready: the ad that loads next is shown and the wait ends. */
    @Test
    fun aRewardAdThatLoadsAfterTheUnlockTapIsShown() {
        AdHelper.init(ApplicationProvider.getApplicationContext())
        shadowOf(Looper.getMainLooper()).idle()
        // Resets the unlock ad so no ad is ready before the errors are forced.
        AdManager.find("tm_unlock_rw")?.reset()
        MobileAds.setLoadError(LoadAdError(3, "No fill", "com.google.android.gms.ads"))
        AppLovinSdk.setLoadError(204, "No fill")
        // The finally block restores the ad settings even when an assertion fails.
        try {
            val detail = Robolectric.buildActivity(WallpaperDetailNewActivity::class.java).setup().get()
            val model = ViewModelProvider(detail)[DetailViewModel::class.java]
            // Requesting a reward while no ad is ready must put the model into its loading state.
            model.rewardRequest.value = Unit
            assertTrue(model.loading.value!!)
            MobileAds.setLoadError(null)
            AppLovinSdk.setLoadError(0, null)
            // The load now succeeds; once it is handled the loading ends, and the ad is no longer
            // ready because it has been shown.
            RewardAdManager.load(detail)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(model.loading.value!!)
            assertFalse(RewardAdManager.isAdReady())
        } finally {
            MobileAds.setLoadError(null)
            AppLovinSdk.setLoadError(0, null)
            AdManager.find("tm_unlock_rw")?.reset()
        }
    }
}
