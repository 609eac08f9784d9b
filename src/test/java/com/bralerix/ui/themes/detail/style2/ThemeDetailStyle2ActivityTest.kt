/*
 * Checks the unlock-then-download path of ThemeDetailStyle2Activity. The first tap on its action
 * starts PartnerWebPageActivity for a result, and a returned reward marks the theme unlocked. The
 * next tap starts ThemeDownloadActivity. The theme is passed as the "key_theme" extra while
 * ContentServerRule is active for the test.
 */
package com.bralerix.ui.themes.detail.style2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bralerix.ui.PartnerWebPageActivity
import com.bralerix.ui.themes.download.ThemeDownloadActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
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

@RunWith(RobolectricTestRunner::class)
class ThemeDetailStyle2ActivityTest {
    @get:Rule
    val server = ContentServerRule()

    @Test
    fun thePartnerPagesRewardUnlocksTheThemeWhichThenGoesToTheDownloadPage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val theme = Theme().apply { key = "hot_1"; name = "Hot 1"; pkg_name = "theme.hot1"; android_raw_zip_url = "/files/themes/hot_1.zip" }
        val page = Robolectric.buildActivity(
            ThemeDetailStyle2Activity::class.java, Intent(context, ThemeDetailStyle2Activity::class.java).putExtra("key_theme", theme)
        ).setup().get()
        // The action view is the first child of settingsContent; it is kept so both taps hit the
        // same view.
        val action = page.findViewById<FrameLayout>(R.id.settingsContent).getChildAt(0)

        action.performClick()
        waitFor { shadowOf(page).peekNextStartedActivityForResult() != null }
        val partner = shadowOf(page).nextStartedActivityForResult
        assertEquals(PartnerWebPageActivity::class.java.name, partner.intent.component!!.className)
        // The reward reply is handed back through the shadow without running the partner page;
        // "request" 1 comes back as the partner page returns it.
        shadowOf(page).receiveResult(
            partner.intent, Activity.RESULT_OK, Intent().putExtra("appluck_reward_result", true).putExtra("request", 1)
        )
        // The result marks the theme unlocked at once, so no wait is needed before the second tap.
        assertTrue(page.unlocked)

        action.performClick()
        assertEquals(ThemeDownloadActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
