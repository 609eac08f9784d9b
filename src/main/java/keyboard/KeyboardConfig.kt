package keyboard

import com.android.inputmethod.latin.LatinIME
import core.AppContextHolder

/** How the keyboard is shown: docked or floating over the app, kept in the keyboard's settings. */
class KeyboardConfig private constructor() {
    private val prefs
        get() = AppContextHolder.getInstance().context.getSharedPreferences("keyboard_config", 0)

    fun isFloating(): Boolean = prefs.getBoolean("floating", false)

    /** Stores the mode and rebuilds the running keyboard in it. */
    fun setFloating(floating: Boolean) {
        prefs.edit().putBoolean("floating", floating).apply()
        LatinIME.instance?.layoutController?.refresh()
    }

    companion object {
        private val instance = KeyboardConfig()

        @JvmStatic
        fun getInstance(): KeyboardConfig = instance
    }
}
