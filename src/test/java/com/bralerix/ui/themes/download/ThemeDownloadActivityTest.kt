/*
 * Tests, under Robolectric, the path a theme takes from its detail page through the download page
 * to the try-out keyboard. The test sets download_page_type on the remote config and marks the
 * theme unlocked in shared preferences, so the detail's action goes straight to the download page.
 * It then builds that page from the intent the detail started and runs the download service the
 * page asked for. It polls until apply appears and checks that apply launches the try-out.
 * tearDown empties the server values and clears the config cache so the setting does not reach
 * later tests.
 */
package com.bralerix.ui.themes.download

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.cache.RemoteConfig
import com.bralerix.model.app.Item
import com.bralerix.service.PackThemeDownloadService
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThemeDownloadActivityTest {
    @get:Rule
    val server = ContentServerRule()

    @After
    fun tearDown() {
        // Runs after every test so the download_page_type value set below is not read by the next
        // test in the same process.
        c9.d_2.setServerValues(emptyMap())
        RemoteConfig.cache.clear()
    }

    @Test
    fun theDetailHandsAListThemeToTheDownloadPageWhichDownloadsItAndAppliesItInTheTryOut() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Order matters: set the value, clear the cache so no earlier result is reused, fetch,
        // then idle the main looper so work posted by the fetch runs.
        c9.d_2.setServerValues(mapOf("download_page_type" to "1"))
        RemoteConfig.cache.clear()
        RemoteConfig.fetch()
        shadowOf(Looper.getMainLooper()).idle()
        // Unlocked before: the detail's action downloads at once.
        context.getSharedPreferences("theme_record", Context.MODE_PRIVATE).edit().putBoolean("theme.hot1", true).commit()
        val item = Item().apply {
            key = "hot_1"; title = "Hot 1"; pkgName = "theme.hot1"; downloadUrl = "/files/themes/hot_1.zip"
        }
        // The detail gets "list" as its source and the item as the "key_item" extra.
        val detail = Robolectric.buildActivity(
            ThemeDetailActivity::class.java, ThemeDetailActivity.createIntent(context, "list").putExtra("key_item", item)
        ).setup().get()
        // Because the theme is marked unlocked, the click must start the download page and finish
        // the detail.
        detail.findViewById<View>(R.id.tvThemeAction).performClick()
        val pageIntent = shadowOf(detail).nextStartedActivity
        assertEquals(ThemeDownloadActivity::class.java.name, pageIntent.component!!.className)
        assertTrue(detail.isFinishing)

        val page = Robolectric.buildActivity(ThemeDownloadActivity::class.java, pageIntent).setup().get()
        // Robolectric only records started services, so the test builds the service from that
        // intent and calls startCommand itself (flags 0, startId 1).
        val download = shadowOf(page.application).nextStartedService
        Robolectric.buildService(PackThemeDownloadService::class.java, download).create().startCommand(0, 1)
        val binding = page.binding!!
        // Up to 100 rounds, each advancing the main looper 100 ms and sleeping 20 ms for
        // background work; once apply is visible, the remaining rounds only check it again.
        repeat(100) {
            if (binding.tvApply.visibility == View.VISIBLE) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, binding.tvApply.visibility)
        // On success the percent label holds the theme_download_success text, not a number.
        assertEquals(page.getString(R.string.theme_download_success), binding.tvDownloadPercent.text.toString())

        binding.tvApply.performClick()
        assertEquals(TryoutKeyboardActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
