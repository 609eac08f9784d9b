/*
 * Covers MainActivity's launch paths: the default tab, tab and child selection from the intent, a
 * theme push, and what back and consent resolution show. Tests that need server content start a
 * ContentServer on a directory and point ContentClient at it through the default shared
 * preferences before the activity is built. They stop the server in finally. Dialogs are found by
 * fragment tag, and waitFor covers work that ends after setup returns.
 */
package com.bralerix.ui.main

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import appexchange.AppExchangeDialog
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import app.remote.ContentClient
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServer
import contentserver.waitFor
import java.io.File
import privacy.PrivacyHelper
import redeem.RedeemDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun opensOnTheKeyboardTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag("KeyboardHomeFragment")!!
        assertTrue(home.isAdded && !home.isHidden)
        // Tab 0 is the keyboard home, the fragment tagged "KeyboardHomeFragment".
        assertEquals(0, activity.currentTab)
    }

    @Test
    fun keyTargetSelectsTheTabAndChild() {
        // The sticker store tab with its child 2, the text art page.
        val intent = MainActivity.intentBuilder.createIntent(context, 2, 2)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The idle lets the pager move to its child page after setup.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.currentTab)
        assertTrue(activity.stickerStoreFragment.isAdded && !activity.stickerStoreFragment.isHidden)
        assertEquals(2, activity.stickerStoreFragment.binding!!.viewPager2.currentItem)
        assertTrue(activity.keyboardHomeFragment.isHidden)
    }

    @Test
    fun aThemePushOpensTheThemeThatItsKeyNames() {
        // The server is given port 0, and the URL is built from the port it reports after
        // starting.
        val server = ContentServer(File("stubs/server-data"), 0).start()
        try {
            // Written before MainActivity is built, so its client talks to this server.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/").commit()
            // The push names a theme by key; MainActivity starts ThemeDetailActivity for it, and
            // that activity is then built from the same intent.
            val push = Intent(context, MainActivity::class.java)
                .putExtra("pub_id", 7).putExtra("open_page", 5).putExtra("theme_key", "cute_2")
            val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
            val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java, shadowOf(main).nextStartedActivity)
                .setup().get().detailViewModel
            // Waiting on either data or an error ends the wait early when the load fails, without
            // using the whole limit.
            waitFor(5_000) { detail.themeData.value != null || detail.dataError.value != null }
            // The key "cute_2" resolves to the package "theme.cute2" and the name "Cute 2" from
            // the served data.
            assertEquals("theme.cute2", detail.themeData.value!!.pkg_name)
            assertEquals("Cute 2", detail.themeData.value!!.name)
        } finally {
            server.stop()
        }
    }

    @Test
    fun backOffersTheRedeemDialogWhenNoAppIsOnOffer() {
        // With this directory back shows the redeem dialog, and the activity stays open.
        val server = ContentServer(File("target/no-offers"), 0).start()
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/").commit()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.onBackPressed()
            waitFor(5_000) { activity.supportFragmentManager.findFragmentByTag("redeem") != null }
            assertTrue(activity.supportFragmentManager.findFragmentByTag("redeem") is RedeemDialog)
            assertFalse(activity.isFinishing)
        } finally {
            server.stop()
        }
    }

    @Test
    fun backOffersTheServersExchangeAppWhoseGetOpensItsStorePage() {
        // With the served data, back shows the exchange dialog for the app titled "Notes Pad".
        val server = ContentServer(File("stubs/server-data"), 0).start()
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/").commit()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.onBackPressed()
            waitFor(5_000) { activity.supportFragmentManager.findFragmentByTag("appExchange") != null }
            val dialog = activity.supportFragmentManager.findFragmentByTag("appExchange") as AppExchangeDialog
            assertEquals("Notes Pad", dialog.requireView().findViewById<TextView>(R.id.tv_app_title).text.toString())

            // Get opens the app's store page through the Play Store package, with a details URL
            // that carries the app's id.
            dialog.requireView().findViewById<View>(R.id.btn_get).performClick()
            val store = shadowOf(activity).nextStartedActivity
            assertEquals("com.android.vending", store.`package`)
            assertEquals("https://play.google.com/store/apps/details?id=com.example.notespad", store.dataString)

            // Exit in the same dialog finishes MainActivity.
            dialog.requireView().findViewById<View>(R.id.btn_exit).performClick()
            assertTrue(activity.isFinishing)
        } finally {
            server.stop()
        }
    }

    @Test
    fun privacyDialogShowsUnderItsRuleAndAgreeIsStored() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // privacyDialog is a shared static; it is cleared so a dialog left by another test cannot
        // spoil the null check.
        PrivacyHelper.privacyDialog = null
        // With can_show_privacy false, resolving consent shows nothing.
        prefs.edit().putBoolean("can_show_privacy", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onConsentResolved(true)
        assertNull(PrivacyHelper.privacyDialog)

        prefs.edit().putBoolean("can_show_privacy", true).commit()
        activity.onConsentResolved(true)
        val dialog = PrivacyHelper.privacyDialog
        assertNotNull(dialog)
        assertTrue(dialog!!.isShowing)
        // Agree stores isAgree as true and closes the dialog.
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(prefs.getBoolean("isAgree", false))
        assertFalse(dialog.isShowing)
    }
}
