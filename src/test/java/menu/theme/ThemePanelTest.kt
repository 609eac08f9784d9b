/*
 * Checks the "my themes" row of the keyboard theme menu when more downloaded themes exist than the
 * row shows. Ten theme folders are created under filesDir/themes, a ThemePanel is built on the
 * inflated keyboard_menu_theme layout, and its myThemes items are counted. Clicking the last card
 * must start MainActivity on the tab that key_target names.
 */
package menu.theme

import android.content.Context
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.bralerix.menu.model.ActionItem
import com.bralerix.ui.main.MainActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.ThemeManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ThemePanelTest {
    private var panel: ThemePanel? = null

    // The panel listens to the process-wide ThemeManager.
    @After
    fun stopListening() {
        panel?.let { ThemeManager.instance.removeListener(it) }
    }

    @Test
    fun aFullMyThemesRowEndsWithACardThatOpensTheMyTab() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        for (i in 1..10) {
            // Only empty folders are made; the row here counts themes by folder and the test
            // checks no names.
            File(context.filesDir, "themes/com.example.theme$i").mkdirs()
        }
        val view = LayoutInflater.from(context).inflate(R.layout.keyboard_menu_theme, null)
        val panel = ThemePanel(context, view, null).also { panel = it }

        // The add card, the ten downloaded themes (the cap leaves out the built-in one) and the "more" card.
        assertEquals(12, panel.myThemes.size)
        (panel.myThemes.last() as ActionItem).action.onClick(view)

        // The panel was given the application context, so the started activity is recorded on the
        // Application's shadow, not on an activity.
        val started = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The tab is passed as the int extra key_target, expected to be 3; -1 would mean the extra
        // is missing.
        assertEquals(3, started.getIntExtra("key_target", -1))
    }
}
