/*
 * Starts LatinIME the way the framework starts an input method service, then taps its views and
 * checks the state that follows. A layout change or a theme rebuilds the keyboard's view, so every
 * lookup goes through current(), which climbs from ThemeListFragment's input view; a reference
 * kept from earlier could belong to a discarded tree. click idles the main looper and then lays
 * out again after each tap, so posted work has run and RecyclerView rows exist before the next
 * lookup. Results are read from singletons such as ThemeManager, SettingService, ClipboardPanel
 * and ZalleRioManager, and from activities started on the application's shadow.
 */
package com.android.inputmethod.latin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import board.ThemeListFragment
import boardtype.BoardType
import boardview.KeysBoard
import app.remote.ContentClient
import clipboard.ClipboardPanel
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.model.ZalleRioResouce
import contentserver.ContentServer
import coolfontstore.ZalleRioManager
import com.bralerix.model.Sticker2
import com.bralerix.ui.MyDownloadsActivity
import com.bralerix.ui.entry.EntryActivity
import com.bralerix.ui.main.MainActivity
import com.bralerix.utils.IntentPack
import com.ikeyboard.theme.aesthetic.butterfly.R
import ii.RecentStickers
import jg.StickerPanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import service.ServiceLocator
import service.ServiceType
import settings.SettingService
import theme.ThemeManager
import java.io.File

/** The keyboard as the system starts it: the service, its input view, then taps on its views. */
@RunWith(RobolectricTestRunner::class)
class LatinIMETest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The calls follow the framework's order for an input method: create, build the input view,
     * install it, start input, then show the window.
     */
    private fun startKeyboard(): View {
        val service = Robolectric.buildService(LatinIME::class.java).create().get()
        val view = service.onCreateInputView()
        service.setInputView(view)
        service.onStartInputView(EditorInfo(), false)
        service.onWindowShown()
        return view
    }

    /** The keyboard's view as it stands now (a layout change or a theme builds it again). */
    private fun current(): View = ThemeListFragment.getInputView()!!.parent.parent as View

    /**
     * Looks the id up in the current view on every call, so it still works after an earlier click
     * has rebuilt the tree.
     */
    private fun click(id: Int) {
        current().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        layOut()
    }

    /** Lays the keyboard's view out, as its window would, so that lists make their rows. */
    private fun layOut() {
        // The width is fixed at 1080 and the height is left unspecified, so the view takes its
        // natural height and is then laid out at that height.
        current().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        current().layout(0, 0, 1080, current().measuredHeight)
    }

    /**
     * True only for VISIBLE; a board that is INVISIBLE or GONE counts as not shown.
     */
    private fun shown(type: BoardType) = (ThemeListFragment.getBoard(type) as View).visibility == View.VISIBLE

    @Test
    fun pickingAThemeInTheThemeMenuMakesItCurrentAndTheKeyboardTakesItsColour() {
        // The theme folder is written before the keyboard starts, so the theme menu's row includes
        // it.
        File(context.filesDir, "themes/com.example.red").mkdirs()
        File(context.filesDir, "themes/com.example.red/theme.json")
            .writeText("""{"name":"Red","colors":{"colorSuggested":"#FFFF0000"}}""")
        startKeyboard()
        click(R.id.toolbar_theme)
        assertTrue(shown(BoardType.BOARD_THEME))

        // The row: the add card, then the downloaded theme.
        val row = current().findViewById<RecyclerView>(R.id.myThemesRV)
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals("com.example.red", ThemeManager.instance.currentTheme!!.packageName)
        // The toolbar text must take the colorSuggested value from theme.json; the Long literal
        // 0xFFFF0000 is converted to an Int to compare with an ARGB colour.
        assertEquals(0xFFFF0000.toInt(), current().findViewById<TextView>(R.id.toolbar_fun).currentTextColor)
    }

    @Test
    fun themeManageOpensMyDownloadsThroughTheEntryScreen() {
        startKeyboard()
        click(R.id.toolbar_theme)
        click(R.id.theme_manage)

        // The service has no activity, so launches are recorded on the application's shadow.
        val started = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(EntryActivity::class.java.name, started.component!!.className)
        // EntryActivity carries its real target as an IntentPack under key_intent.
        val pack = started.getParcelableExtra<IntentPack>("key_intent")!!
        assertEquals(MyDownloadsActivity::class.java.name, pack.className)
        // The theme board stays open after the launch.
        assertTrue(shown(BoardType.BOARD_THEME))
    }

    @Test
    fun oneHandedInTheLayoutMenuIsStoredAndNarrowsTheRebuiltKeys() {
        startKeyboard()
        click(R.id.toolbar_menu)
        click(R.id.menu_layout)
        assertTrue(shown(BoardType.BOARD_LAYOUT))
        // Kept so the test can show that choosing one-handed builds a new keys view instead of
        // changing this one.
        val keys = ThemeListFragment.getInputView()

        click(R.id.one_hand)

        assertTrue(SettingService.isOneHandMode())
        assertNotSame(keys, ThemeListFragment.getInputView())
        assertTrue((ThemeListFragment.getInputView() as KeysBoard).oneHand)
        // After the choice the input board is shown again and the menu is closed.
        assertTrue(shown(BoardType.BOARD_INPUT))
        assertTrue(!shown(BoardType.BOARD_MENU))
    }

    @Test
    fun theFunTabsAddButtonOnTextFacesOpensTheStoresTextFaceTab() {
        startKeyboard()
        click(R.id.toolbar_fun)
        click(R.id.fun_tab_emoticon)
        click(R.id.fun_add)

        val started = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Defaults of -1 make a missing extra fail; the expected values are 2 and 3.
        assertEquals(2, started.getIntExtra("key_target", -1))
        assertEquals(3, started.getIntExtra("key_child_tab", -1))
    }

    @Test
    fun clearAllEmptiesTheClipboardOnceConfirmed() {
        startKeyboard()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A clip placed in the system clipboard before the panel opens appears as one row.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "copied text"))
        click(R.id.toolbar_clipboard)
        assertEquals(1, current().findViewById<android.view.ViewGroup>(R.id.clipboard_list).childCount)

        click(R.id.clipboard_clear_all)
        // The confirmation opens as a popup window, read from the application's shadow.
        val popup = shadowOf(context as android.app.Application).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.positive_button).performClick()

        assertTrue(ClipboardPanel.clips.isEmpty())
        assertEquals(0, current().findViewById<android.view.ViewGroup>(R.id.clipboard_list).childCount)
        assertTrue(!popup.isShowing)
        // The clear also logs an analytics event containing copy_paste_tip under the
        // FirebaseAnalytics log tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("copy_paste_tip") })
    }

    @Test
    fun cancelOnClearAllKeepsTheClipboard() {
        startKeyboard()
        // Recorded straight into ClipboardPanel rather than the system clipboard; this is the only
        // entry clips should hold.
        ClipboardPanel.record("kept text")
        click(R.id.toolbar_clipboard)
        click(R.id.clipboard_clear_all)
        val popup = shadowOf(context as android.app.Application).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.negative_button).performClick()

        assertEquals(listOf("kept text"), ClipboardPanel.clips)
        assertTrue(!popup.isShowing)
    }

    @Test
    fun theRecentStickersPageShowsTheRecentStickers() {
        // Set before the keyboard starts, so the sticker page finds two recents when it opens.
        RecentStickers.getInstance().setRecents(listOf(Sticker2().apply { key = "a" }, Sticker2().apply { key = "b" }))
        startKeyboard()
        click(R.id.toolbar_fun)
        click(R.id.fun_tab_sticker)

        val panel = current().findViewById<android.view.ViewGroup>(R.id.fun_content).getChildAt(0) as StickerPanel
        // The panel fills in asynchronously. The loop tries up to 50 times, sleeping 20 ms and
        // idling the looper each time, and stops once any item appears.
        for (i in 0 until 50) {
            if (panel.adapter.itemCount > 0) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, panel.adapter.itemCount)
    }

    @Test
    fun anEmojiStyleThatIsGoneFallsBackToTheDefaultAndTheEmojiReload() {
        startKeyboard()
        val settings = ServiceLocator.getService(ServiceType.SERVICE_SETTING) as SettingService
        // Names an emoji style that is not installed, so the keyboard must fall back when the
        // emoji panel opens.
        settings.setEmojiStyle("com.example.gone.emoji")
        val keys = ThemeListFragment.getInputView()

        // Opening the fun board triggers the fallback; the style returns to default and the keys
        // view is rebuilt.
        click(R.id.toolbar_fun)

        assertEquals("default", settings.emojiStyle)
        assertNotSame(keys, ThemeListFragment.getInputView())
        assertTrue(shown(BoardType.BOARD_FUN))
    }

    @Test
    fun theCoolFontBoardListsTheServersFontsAndATapOnAnAddedOneAppliesIt() {
        // This class has no @After, so the try/finally stops the server even when an assertion
        // fails.
        val server = ContentServer(File("stubs/server-data"), 0).start()
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/").commit()
            // Marks font_2 as already added, so tapping it applies it instead of opening its
            // detail page.
            ZalleRioManager.getInstance().add(ZalleRioResouce().apply { key = "font_2" })
            startKeyboard()
            click(R.id.toolbar_fun)
            click(R.id.fun_tab_zallerio)

            val list = current().findViewById<RecyclerView>(R.id.recyclerView)
            // More than one item means the server's fonts have arrived beside the plain font. The
            // loop allows up to 150 rounds of 20 ms sleep plus an idle.
            for (i in 0 until 150) {
                if ((list.adapter?.itemCount ?: 0) > 1) break
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The plain font first, then the server's fonts in their order.
            layOut()
            // Position 2 must hold font_2 for the next assertion, which depends on the order of
            // the stub data.
            list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

            assertEquals("font_2", ZalleRioManager.getInstance().getApplied()!!.key)

            // A font not added yet opens its detail page, over the store's cool-font tab.
            list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
            val app = shadowOf(context as android.app.Application)
            // Drains every started activity until none is left and compares them as a set, so
            // their order does not matter.
            val started = generateSequence { app.nextStartedActivity }.map { it.component!!.className }.toList()
            assertEquals(setOf(MainActivity::class.java.name, ZalleRioDetailActivity::class.java.name), started.toSet())
            // Opening the detail page leaves the applied font unchanged.
            assertEquals("font_2", ZalleRioManager.getInstance().getApplied()!!.key)
        } finally {
            server.stop()
        }
    }
}
