/*
 * Covers two BritenixDetailViewModel flows. In the first, a resource downloaded once still reports
 * as downloaded, with its group key, after the server is stopped and a fresh model loads it again.
 * In the second, unlockByAd leaves unlockState unset until the rewarded slot has been loaded and
 * shown. The first test points ContentClient at a local ContentServer through default shared
 * preferences, and idleUntil drives the main looper until the LiveData it watches changes.
 */
package britenix

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.ads.AdHelper
import app.remote.ContentClient
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import ui.UnlockAdSlots
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BritenixDetailViewModelTest {
    private var server: ContentServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Polls for up to 10 seconds. Each round advances the main looper clock by 100 ms and sleeps
     * 10 ms of real time so background work can post back. At the deadline it returns silently,
     * and the asserts that follow then fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun aDownloadedResourceOpensUnlockedNextTime() {
        // Started with port 0; the test reads the actual port back from server.port to build the
        // URL.
        server = ContentServer(File("stubs/server-data"), 0).start()
        // commit writes the URL synchronously, before the model makes its first request.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server!!.port}/")
            .commit()

        val first = BritenixDetailViewModel()
        first.loadData("happy_faces", 1)
        idleUntil { first.downloadStatus.value != null }
        // A fresh load reports status 1 together with the three text entries of happy_faces.
        assertEquals(1, first.downloadStatus.value)
        assertEquals(listOf("(^_^)", "(*^▽^*)", "ヽ(・∀・)ﾉ"), first.detailItem.value!!.content!!.map { it.content })

        first.startDownload()
        // After startDownload the test waits for status 3.
        idleUntil { first.downloadStatus.value == 3 }
        assertEquals(3, first.downloadStatus.value)

        // Stopping the server first means the second model's status 3 and kbGroupKey cannot come
        // from the server; they must come from what the first download left behind.
        server!!.stop()
        val second = BritenixDetailViewModel()
        second.loadData("happy_faces", 1)
        idleUntil { second.downloadStatus.value != null }
        assertEquals(3, second.downloadStatus.value)
        assertEquals("faces", second.detailItem.value!!.kbGroupKey)
    }

    @Test
    fun theUnlockWaitsForTheRewardedVideosReward() {
        // Initialises AdHelper before the Britenix slot is loaded or shown.
        AdHelper.init(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = BritenixDetailViewModel()
        model.unlockByAd()
        // Asking to unlock does not set unlockState by itself; only the ad's reward does.
        assertNull(model.unlockState.value)

        UnlockAdSlots.Britenix.load(activity)
        // Lets the load's posted work finish before show is called.
        shadowOf(Looper.getMainLooper()).idle()
        UnlockAdSlots.Britenix.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // After the ad has been shown, the model's unlockState is 0.
        assertEquals(0, model.unlockState.value)
    }
}
