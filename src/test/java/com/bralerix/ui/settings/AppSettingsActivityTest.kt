/*
 * Reaches the settings menu the way a user does, from the keyboard home's menu icon, and checks
 * where its rows lead. openMenu hosts KeyboardHomeFragment, builds AppSettingsActivity from the
 * intent the icon starts, and waits for the list to fill. tapRow finds a row by its title text and
 * returns the intent its click starts. The language test follows a row through SettingsActivity
 * into LanguageChooserActivity, then checks the language list and the analytics event it logs.
 */
package com.bralerix.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.home.KeyboardHomeFragment
import com.bralerix.ui.LanguageChooserActivity
import com.bralerix.ui.SettingsActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import language.LanguageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sticker.store.LanguageSettingsFragment

@RunWith(RobolectricTestRunner::class)
class AppSettingsActivityTest {

    /** The keyboard home's menu icon opens the settings menu; its rows once listed. */
    private fun openMenu(): AppSettingsActivity {
        // A plain FragmentActivity hosts the fragment, so its icon can be clicked outside
        // MainActivity.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = KeyboardHomeFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<View>(R.id.actionImage).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(AppSettingsActivity::class.java.name, intent.component!!.className)
        val menu = Robolectric.buildActivity(AppSettingsActivity::class.java, intent).setup().get()
        // The list is reached as the first child of settingsContent, not through an id of its own.
        val list = menu.findViewById<FrameLayout>(R.id.settingsContent).getChildAt(0) as RecyclerView
        // Up to 200 passes, each a 10 ms sleep plus an idle, for about 2 seconds; return@repeat
        // ends only the current pass, so once rows exist the remaining passes do nothing.
        repeat(200) {
            if (list.adapter!!.itemCount > 0) return@repeat
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A 1000×2000 layout attaches the rows as children, which tapRow needs in order to find
        // them.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return menu
    }

    /**
     * Only rows attached by the last layout are searched, by matching nameTV against the string
     * resource; first throws if no row has that title. It returns the next intent recorded on the
     * menu, which is null when the click started nothing.
     */
    private fun tapRow(menu: AppSettingsActivity, name: Int): Intent {
        val list = menu.findViewById<FrameLayout>(R.id.settingsContent).getChildAt(0) as RecyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.nameTV).text == menu.getString(name) }
        row.performClick()
        return shadowOf(menu).nextStartedActivity
    }

    @Test
    fun theMenuIconListsTheSettingsAndPreferencesOpensTheKeyboardPreferences() {
        val menu = openMenu()
        // The menu lists 6 rows.
        assertEquals(6, (menu.findViewById<FrameLayout>(R.id.settingsContent).getChildAt(0) as RecyclerView).adapter!!.itemCount)
        val preferences = tapRow(menu, R.string.title_preferences)
        assertEquals(SettingsActivity::class.java.name, preferences.component!!.className)
        val share = tapRow(menu, R.string.text_share)
        // Share goes through a chooser intent, not a direct activity.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
    }

    @Test
    fun languagesListsTheKeyboardLanguagesAndTheChooserSearchAddsOne() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val ime = InputMethodInfo(context.packageName, "LatinIME", "Keyboard", null)
        shadowOf(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).setEnabledInputMethodInfoList(listOf(ime))
        val pageIntent = tapRow(openMenu(), R.string.subtype_locale)
        val page = Robolectric.buildActivity(SettingsActivity::class.java, pageIntent).setup().get()
        // The language page is the fragment placed in settingsContent; its one row keyed
        // pref_language_settings is titled with the single current language, English (United
        // States).
        val languages = page.supportFragmentManager.findFragmentById(R.id.settingsContent) as LanguageSettingsFragment
        val screen = languages.preferenceScreen
        val row = (0 until screen.preferenceCount).map { screen.getPreference(it) }.single { it.key == "pref_language_settings" }
        assertEquals("English (United States)", row.title)

        row.performClick()
        val chooser = Robolectric.buildActivity(LanguageChooserActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The search text is the full display name, so the first result is the wanted language.
        chooser.findViewById<EditText>(R.id.searchInput).setText("Deutsch (Deutschland)")
        val results = chooser.findViewById<RecyclerView>(R.id.searchList)
        // The measure and the layout create the result rows before the first one is clicked.
        results.measure(0, 0)
        results.layout(0, 0, 1000, 2000)
        results.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The chosen language is added after the existing one.
        assertEquals(listOf("English (United States)", "Deutsch (Deutschland)"), LanguageManager.getInstance()!!.languages.map { it.name })
        // The add is logged to analytics; ShadowLog shows it under the FirebaseAnalytics tag as a
        // logEvent line for language_search_add.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("logEvent language_search_add") })
    }
}
