/*
 * Checks when closing ThemeDetailActivity asks first. While a download of the shown theme is
 * running, close shows ExitPopFragment, and only its positive button finishes the activity; with
 * no download it finishes at once. open builds the page for an Item whose key, title and package
 * name all equal pkg. The download started in the first activity is still tracked when a second
 * activity for the same package opens, and ThemeRecordManager.onDownloadEnd clears it at the end.
 */
package com.bralerix.ui.themes.detail

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.bralerix.model.app.Item
import com.ikeyboard.theme.aesthetic.butterfly.R
import exit.ExitPopFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import record.ThemeRecordManager

@RunWith(RobolectricTestRunner::class)
class ThemeDetailCloseTest {

    private fun open(pkg: String): ThemeDetailActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val item = Item().apply { key = pkg; title = pkg; pkgName = pkg; downloadUrl = "/files/themes/hot_2.zip" }
        return Robolectric.buildActivity(
            ThemeDetailActivity::class.java, ThemeDetailActivity.createIntent(context, "list").putExtra("key_item", item)
        ).setup().get()
    }

    @Test
    fun closingWhileTheThemeDownloadsAsksFirstAndYesLeavesOtherwiseItLeavesAtOnce() {
        // Unlocked before: the action downloads here; its download dialog is left with back.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("theme_record", Context.MODE_PRIVATE)
            .edit().putBoolean("theme.hot2", true).commit()
        val here = open("theme.hot2")
        here.findViewById<View>(R.id.tvThemeAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (here.supportFragmentManager.findFragmentByTag("DownloadDialog") as UnlockDialogFragment).dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(here.supportFragmentManager.findFragmentByTag("DownloadDialog"))
        here.findViewById<View>(R.id.ivThemeClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(here.isFinishing)
        assertTrue(here.supportFragmentManager.findFragmentByTag("ExitPopFragment") is ExitPopFragment)

        // A second page for the same package opens with no action tapped and still asks, so the
        // download state is kept per package, outside the activity.
        val downloading = open("theme.hot2")
        downloading.findViewById<View>(R.id.ivThemeClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(downloading.isFinishing)
        val pop = downloading.supportFragmentManager.findFragmentByTag("ExitPopFragment") as ExitPopFragment
        (pop.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(downloading.isFinishing)
        // Ends the download record for theme.hot2, so it does not carry into later opens.
        ThemeRecordManager.getInstance().onDownloadEnd("theme.hot2")

        // theme.hot3 has no download, so close finishes without any looper idle.
        val idle = open("theme.hot3")
        idle.findViewById<View>(R.id.ivThemeClose).performClick()
        assertTrue(idle.isFinishing)
    }
}
