package com.quaberia.diy.theme

import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.diy.font.FontAdapter
import app.remote.ContentClient
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.create.CreateThemeActivity
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** The DIY maker's tab pages, on a copy of the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
class DiyMakerPagesTest {
    private val data = Files.createTempDirectory("server-data").toFile()
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        File("stubs/server-data").copyRecursively(data)
        val fonts = File(data, "diy/diy_font.json")
        fonts.writeText(fonts.readText().replace("/files/fonts/font_2.ttf", "/files/fonts/missing.ttf"))
        server = ContentServer(data, 0).start()
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/").commit()
    }

    @After
    fun tearDown() {
        server.stop()
        data.deleteRecursively()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun openPage(page: Int): Pair<CreateThemeActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(CreateThemeActivity::class.java,
            CreateThemeActivity.createIntent(ApplicationProvider.getApplicationContext(), null)).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(page, false)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$page")!!
        val list = fragment.requireView() as? RecyclerView ?: fragment.requireView().findViewById(R.id.recyclerView)
        return activity to list
    }

    private fun tap(list: RecyclerView, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun afterAFailedFontDownloadAnotherFontCanStillBePicked() {
        val (activity, list) = openPage(2)
        waitFor { (list.adapter?.itemCount ?: 0) > 2 }
        tap(list, 2)
        waitFor { !(list.adapter as FontAdapter).items[2].isLoading }
        tap(list, 1)
        waitFor { activity.viewModel.customTheme.textFont?.endsWith("font_1.ttf") == true }
    }
}
