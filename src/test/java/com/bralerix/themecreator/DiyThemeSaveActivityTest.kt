/*
 * Checks that saving a DIY theme first waits for the reward from a partner page, then writes the
 * theme and closes. The theme is placed in ObjectCache before the activity is built. The save tap
 * starts the partner page for a result, and the test hands back a rewarded result. The test then
 * waits for the page to finish and looks for theme.json in the folder named by the save view
 * model's saveSuccess value.
 */
package com.bralerix.themecreator

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.diy.action.DiyPartSaveViewModel
import com.bralerix.model.CustomTheme2
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wallpaper2.ObjectCache
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DiyThemeSaveActivityTest {
    @get:Rule
    val server = ContentServerRule()

    @Test
    fun saveWaitsForThePartnerPagesRewardThenSavesTheThemeAndCloses() {
        // The theme goes into ObjectCache under "key_custom_theme" before the activity is built,
        // so it is already there when setup runs.
        ObjectCache.objects["key_custom_theme"] = DiyCompleteTheme().apply { theme = CustomTheme2() }
        val page = Robolectric.buildActivity(DiyThemeSaveActivity::class.java).setup().get()

        // The first child of settingsContent acts as the save action; the tap brings up the
        // loading dialog and then starts the partner page for a result.
        page.findViewById<FrameLayout>(R.id.settingsContent).getChildAt(0).performClick()
        assertTrue(page.loadingDialog.isShowing)
        waitFor { shadowOf(page).peekNextStartedActivityForResult() != null }
        val partner = shadowOf(page).nextStartedActivityForResult
        // The reply has the reward flag set to true and "request" 1, the same pair
        // PartnerWebPageActivityTest sees the partner page return.
        shadowOf(page).receiveResult(
            partner.intent, Activity.RESULT_OK, Intent().putExtra("appluck_reward_result", true).putExtra("request", 1)
        )
        waitFor { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // ViewModelProvider over the activity returns the instance the page used, so saveSuccess
        // holds the name of the saved theme's folder under filesDir/diy_themes.
        val saver = ViewModelProvider(page)[DiyPartSaveViewModel::class.java]
        assertTrue(File(saver.getApplication<Application>().filesDir, "diy_themes/${saver.saveSuccess.value}/theme.json").exists())
    }
}
