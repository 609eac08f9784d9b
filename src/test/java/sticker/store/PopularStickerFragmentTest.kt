package sticker.store

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.bralerix.ui.Sticker2CreateStickerActivity
import com.bralerix.ui.detail.StickerDetailActivity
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
import sticker.StickerRes
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PopularStickerFragmentTest {

    private fun pointAt(port: Int) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:$port/")
            .commit()
    }

    private fun showStickerTab(): Pair<FragmentActivity, PopularStickerFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TabFragmentFactory(1) as PopularStickerFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return activity to page
    }

    private fun firstRow(page: PopularStickerFragment): TextView {
        val list = page.recyclerLayout.getmRecyclerView()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
    }

    @Test
    fun aPackCellOpensItsDetailAndTheCreateButtonTheCreateScreen() {
        val server = ContentServer(File("stubs/server-data"), 0).start()
        try {
            pointAt(server.port)
            val (activity, page) = showStickerTab()
            waitFor(5_000) { page.adapter.dataSize > 0 }
            firstRow(page).performClick()
            val detail = shadowOf(activity).nextStartedActivity
            assertEquals(StickerDetailActivity::class.java.name, detail.component!!.className)
            @Suppress("DEPRECATION")
            assertEquals("pack_1", detail.getParcelableExtra<StickerRes>("extra_sticker_res")!!.key)

            page.requireView().findViewById<android.view.View>(R.id.fab).performClick()
            assertEquals(Sticker2CreateStickerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedLoadShowsTheErrorRowWhoseTapLoadsAgain() {
        val server = ContentServer(File("stubs/server-data"), 0).start()
        val port = server.port
        server.stop()
        pointAt(port)
        val (_, page) = showStickerTab()
        waitFor(5_000) { page.adapter.itemCount > 0 }
        assertEquals(0, page.adapter.dataSize)
        val retry = firstRow(page)
        assertTrue(retry.text.toString().endsWith(page.getString(R.string.sticker_retry)))

        val again = ContentServer(File("stubs/server-data"), port).start()
        try {
            retry.performClick()
            waitFor(5_000) { page.adapter.dataSize > 0 }
            assertEquals("pack_1", firstRow(page).text.toString())
        } finally {
            again.stop()
        }
    }
}
