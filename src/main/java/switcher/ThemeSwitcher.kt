package switcher

import com.android.inputmethod.latin.LatinIME
import theme.ThemeManager

/** Reloads the keyboard's theme, e.g. after the key layout changed, and rebuilds the keyboard. */
object ThemeSwitcher {
    @JvmStatic
    fun reload() {
        ThemeManager.instance.reload(null)
        LatinIME.instance?.layoutController?.refresh()
    }
}
