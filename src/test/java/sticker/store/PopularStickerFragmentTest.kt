/*
 * Drives the popular sticker page under Robolectric against a local ContentServer that serves the
 * directory stubs/server-data. Each test calls pointAt before building any screen, which stores
 * the server's URL in the default shared preferences. The first test goes from MainActivity to the
 * store's tab 1 and opens the row at position 1. It checks the pack detail's title, sticker URLs
 * and unlock button, then the page's create button. The second test points at a port with nothing
 * listening, so the page shows its error row. It then starts a server on that same port and taps
 * the row to load again.
 */
package sticker.store

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.bralerix.ui.Sticker2CreateStickerActivity
import com.bralerix.ui.detail.StickerDetailActivity
import com.bralerix.ui.main.MainActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServer
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sticker.StickerAdapter
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PopularStickerFragmentTest {

    /**
     * commit() writes synchronously, so the URL is stored before the caller goes on to build any
     * screen.
     */
    private fun pointAt(port: Int) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:$port/")
            .commit()
    }

    /**
     * Hosts the page on its own in a bare FragmentActivity. commitNow() runs the transaction at
     * once, so the page's view exists when this returns.
     */
    private fun showStickerTab(): Pair<FragmentActivity, PopularStickerFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Index 1 is the same tab that the first test clicks through the store.
        val page = TabFragmentFactory(1) as PopularStickerFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return activity to page
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and layout() gives the list 1080x1920. The list
     * binds no view holders until it has been laid out, so without these steps the lookup returns
     * null and !! throws.
     */
    private fun row(page: PopularStickerFragment, position: Int): TextView {
        val list = page.recyclerLayout.getmRecyclerView()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView as TextView
    }

    @Test
    fun aLockedPackFromTheCustomizeTabShowsItsStickersAndUnlockAndTheCreateButtonTheCreateScreen() {
        // The server is started with port 0, and the port in use is read back from server.port.
        val server = ContentServer(File("stubs/server-data"), 0).start()
        try {
            pointAt(server.port)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Each click is followed by idling the main looper, so that queued tasks such as
            // fragment transactions run before the next lookup.
            main.binding!!.middleText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            main.stickerStoreFragment.binding!!.tabLayout.getTabAt(1)!!.view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // single() fails if the child fragment manager holds no PopularStickerFragment or more
            // than one.
            val page = main.stickerStoreFragment.childFragmentManager.fragments.filterIsInstance<PopularStickerFragment>().single()
            waitFor(5_000) { page.adapter.dataSize > 0 }
            row(page, 1).performClick()
            // Robolectric only records started activities, so the recorded intent is used to build
            // the detail screen by hand.
            val detail = Robolectric.buildActivity(StickerDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val shown = detail.binding!!
            assertEquals("Pack 2", shown.tvTitle.text.toString())
            // The expected URLs are built from the live port, so the detail screen must resolve
            // each image against the configured server.
            val pictures = listOf("blue", "green").map { "http://localhost:${server.port}/files/images/$it.png" }
            assertEquals(pictures, (shown.rvList.adapter as StickerAdapter).items.map { it.url })
            assertEquals(View.VISIBLE, shown.tvUnlock.visibility)

            page.requireView().findViewById<View>(R.id.fab).performClick()
            // nextStartedActivity consumes intents in order. The detail's intent was taken
            // earlier, so this one comes from the fab.
            assertEquals(Sticker2CreateStickerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedLoadShowsTheErrorRowWhoseTapLoadsAgain() {
        // Starting and then stopping a server yields a port with nothing listening, so the first
        // load fails.
        val server = ContentServer(File("stubs/server-data"), 0).start()
        val port = server.port
        server.stop()
        pointAt(port)
        val (_, page) = showStickerTab()
        // Rows exist while dataSize is still 0, so the only row is the error row. It is read at
        // position 0.
        waitFor(5_000) { page.adapter.itemCount > 0 }
        assertEquals(0, page.adapter.dataSize)
        val retry = row(page, 0)
        // endsWith allows other text before the retry string in the same row.
        assertTrue(retry.text.toString().endsWith(page.getString(R.string.sticker_retry)))

        // Reusing the port keeps the stored preference valid, so pointAt is not needed again.
        val again = ContentServer(File("stubs/server-data"), port).start()
        try {
            retry.performClick()
            waitFor(5_000) { page.adapter.dataSize > 0 }
            // After the reload, the first row shows the first pack's name.
            assertEquals("pack_1", row(page, 0).text.toString())
        } finally {
            again.stop()
        }
    }
}
