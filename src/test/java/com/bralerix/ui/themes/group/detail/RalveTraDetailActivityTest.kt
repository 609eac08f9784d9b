/*
 * Tests the pack detail page for a RalveTraItem whose picture, wallpaper and theme URLs point at a
 * ContentServer. The server is started on port 0 so it takes any free port, and it is stopped
 * after each test. open builds the item with a chosen wallpaper path, so one test can point it at
 * a missing file. The tests cover the keyboard tab's rewarded unlock, download, apply and back,
 * the mapping from keyboard status to buttons, a one-tap back, the banner refresh counting on tab
 * changes, and the error page.
 */
package com.bralerix.ui.themes.group.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads.AdHelper
import androidx.test.core.app.ApplicationProvider
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.data.model.pack.ThemeContent
import com.bralerix.service.PackThemeDownloadService
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.pack.WallContent
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServer
import contentserver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telmelia.SuperDetailBanner
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RalveTraDetailActivityTest {
    /**
     * JUnit creates a new test instance for each test, so every test starts its own server and
     * reads its port from server.port.
     */
    private val server = ContentServer(File("stubs/server-data"), 0).start()

    @After
    fun stopServer() {
        server.stop()
    }

    private fun open(wallpaper: String): RalveTraDetailActivity {
        val base = "http://localhost:${server.port}/files/"
        val item = RalveTraItem("${base}images/green.png").apply {
            key = "pack_1"
            title = "Pack 1"
            wallContent = WallContent(base + wallpaper)
            lock = Lock.VIDEO
            // The theme's package, preview picture and zip URL; the zip URL is what the download
            // intent is matched against below.
            themeContent = ThemeContent("theme.hot15", "${base}images/blue.png", "${base}themes/hot_15.zip")
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), RalveTraDetailActivity::class.java).putExtra("item", item)
        return Robolectric.buildActivity(RalveTraDetailActivity::class.java, intent).setup().get()
    }

    /**
     * The keyboard tab opens the keyboard page: the pack's rewarded ad unlocks it and starts its
     * theme's download; downloaded, apply opens the try-out; back closes the part page, then the pack's page.
     */
    @Test
    fun keyboardPartUnlocksByTheRewardedAdAndDownloads() {
        AdHelper.init(ApplicationProvider.getApplicationContext())
        shadowOf(Looper.getMainLooper()).idle()
        val activity = open("images/pink.png")
        // Tab 0 is the keyboard tab; selecting it opens the keyboard part page inside the pack's
        // page.
        activity.findViewById<TabLayout>(R.id.tabRalveTra).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val unlock = activity.findViewById<View>(R.id.btnUnlock)
        assertTrue(activity.detailFragment.isVisible())
        assertEquals(View.VISIBLE, unlock.visibility)

        unlock.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pages of earlier tests stay alive in this process, so their downloads may come first.
        val downloads = generateSequence { shadowOf(activity.application).nextStartedService }.toList()
        assertTrue(downloads.any {
            it.component!!.className == PackThemeDownloadService::class.java.name &&
                it.getStringExtra("url") == "http://localhost:${server.port}/files/themes/hot_15.zip"
        })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertEquals(View.GONE, unlock.visibility)

        // The download done, apply opens the try-out.
        val download = downloads.last { it.getStringExtra("url")!!.endsWith("hot_15.zip") }
        Robolectric.buildService(PackThemeDownloadService::class.java, download).create().startCommand(0, 1)
        val apply = activity.supportFragmentManager.findFragmentByTag("keyboard")!!.requireView().findViewById<View>(R.id.btnApply)
        // Polls up to 100 rounds of 100 ms looper time and a 20 ms sleep until apply shows.
        repeat(100) {
            if (apply.visibility == View.VISIBLE) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        apply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TryoutKeyboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val back = activity.findViewById<View>(R.id.ivRalveTraBack)
        // The first back only hides the part page; the second finishes the activity.
        back.performClick()
        assertFalse(activity.detailFragment.isVisible())
        assertFalse(activity.isFinishing)
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * The keyboard page's statuses: 1 unlock, 3 download, 4 downloading, 5 a failure note with the
     * buttons kept, else apply; a status other than 1 or 2 marks the part unlocked.
     */
    @Test
    fun keyboardStatusesPickItsButtonAndMarkItUnlocked() {
        val activity = open("images/pink.png")
        activity.findViewById<TabLayout>(R.id.tabRalveTra).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag("keyboard")!!.requireView()
        // Lists which of the four controls are visible, so each step checks that exactly one is
        // shown.
        val shown = { listOf(R.id.btnUnlock, R.id.btnDownload, R.id.btnApply, R.id.progressBar).filter { page.findViewById<View>(it).visibility == View.VISIBLE } }
        // The keyboard's unlock state, whose isUnlock flag the status changes update.
        val keyboard = activity.detailViewModel.unlockStates.first { it.type == "keyboard" }
        val status = activity.keyboardViewModel.mutableStatus

        status.value = 1
        assertEquals(listOf(R.id.btnUnlock), shown())
        // Status 2 changes no button here and leaves the part locked.
        status.value = 2
        assertFalse(keyboard.isUnlock)
        status.value = 3
        assertEquals(listOf(R.id.btnDownload), shown())
        // Status 3 is the first value here that marks the part unlocked.
        assertTrue(keyboard.isUnlock)
        status.value = 4
        assertEquals(listOf(R.id.progressBar), shown())
        assertEquals(activity.getString(R.string.keyboards_downloading), page.findViewById<TextView>(R.id.progressText).text.toString())
        status.value = 5
        // The failure note appears only after posted work runs, hence the idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(R.id.progressBar), shown())
        val note = ArrayList<View>()
        // Finds every view in the window showing the download_failed text; exactly one must exist.
        activity.window.decorView.findViewsWithText(note, activity.getString(R.string.download_failed), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, note.size)
        // 6 is not one of the listed statuses, so it falls to the apply button.
        status.value = 6
        assertEquals(listOf(R.id.btnApply), shown())
    }

    @Test
    fun backClosesThePackPageInOneTapWhenNoPartIsOpen() {
        val activity = open("images/pink.png")
        activity.findViewById<View>(R.id.ivRalveTraBack).performClick()
        assertTrue(activity.isFinishing)
    }

    /** The first selection counts for nothing; then every second tab change refreshes the banner, three times at most. */
    @Test
    fun tabChangesRefreshTheBannerEverySecondChangeAtMostThrice() {
        // The counters are static and outlive a test, so they are zeroed before the page opens.
        SuperDetailBanner.changeSize = 0
        SuperDetailBanner.refreshCount = 0
        val tabs = open("images/pink.png").findViewById<TabLayout>(R.id.tabRalveTra)
        assertEquals(3, tabs.tabCount)
        // it % 2 selects tab 1, 0, 1, 0 … eight times, and after each selection the test records
        // the refresh count.
        val refreshes = (1..8).map {
            tabs.getTabAt(it % 2)!!.select()
            SuperDetailBanner.refreshCount
        }
        // The count rises on every second selection and stops at 3; changeSize ends at 6.
        assertEquals(listOf(0, 1, 1, 2, 2, 3, 3, 3), refreshes)
        assertEquals(6, SuperDetailBanner.changeSize)
    }

    @Test
    fun aFailedPictureDownloadShowsTheErrorPage() {
        // The wallpaper points at a path the test expects the server not to have, so the picture
        // download fails.
        val activity = open("wallpapers/missing.png")
        val error = activity.findViewById<View>(R.id.statusError)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
    }
}
