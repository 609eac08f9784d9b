package com.bralerix.themecreator

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.diy.action.DiyPartSaveViewModel
import app.remote.ContentClient
import com.bralerix.model.CustomTheme2
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wallpaper2.ObjectCache
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DiyThemeSaveActivityTest {
    private val server = ContentServer(File("stubs/server-data"), 0).start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun saveWaitsForThePartnerPagesRewardThenSavesTheThemeAndCloses() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/").commit()
        ObjectCache.objects["key_custom_theme"] = DiyCompleteTheme().apply { theme = CustomTheme2() }
        val page = Robolectric.buildActivity(DiyThemeSaveActivity::class.java).setup().get()

        page.findViewById<FrameLayout>(R.id.settingsContent).getChildAt(0).performClick()
        assertTrue(page.loadingDialog.isShowing)
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(page).peekNextStartedActivityForResult() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val partner = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(
            partner.intent, Activity.RESULT_OK, Intent().putExtra("appluck_reward_result", true).putExtra("request", 1)
        )
        while (!page.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val saver = ViewModelProvider(page)[DiyPartSaveViewModel::class.java]
        assertTrue(File(saver.getApplication<Application>().filesDir, "diy_themes/${saver.saveSuccess.value}/theme.json").exists())
    }
}
