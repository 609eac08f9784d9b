/*
 * Each getInstance call builds a new manager from the current application context, or returns null
 * when no context is held yet. It reads the stored locale tags and turns each one into its display
 * name in its own language.
 */
package language

import android.content.Context
import core.AppContextHolder
import languages.LanguageInfo
import java.util.Locale

/**
 * The keyboard's languages: those chosen on the language screen (LanguageChooserActivity), kept
 * in preferences by their locale tags; the device's language until one is chosen.
 */
class LanguageManager private constructor(context: Context) {
    @JvmField
    val languages: ArrayList<LanguageItem> = ArrayList()

    init {
        for (locale in getLocales(context)) {
            languages.add(LanguageItem(LanguageInfo(locale).displayName))
        }
    }

    companion object {
        private const val PREFS = "keyboard_languages"
        private const val KEY_LANGUAGES = "languages"

        @JvmStatic
        fun getInstance(): LanguageManager? = AppContextHolder.getInstance().context?.let { LanguageManager(it) }

        /**
         * Tags are stored comma-joined, so "en-US,fr" reads back as two tags and empty pieces are
         * dropped. A stored empty string gives an empty list, not the device language, because
         * only a missing key falls back.
         */
        fun getLocales(context: Context): List<String> =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGES, null)
                ?.split(",")?.filter { it.isNotEmpty() } ?: listOf(Locale.getDefault().toLanguageTag())

        fun saveLocales(context: Context, locales: List<String>) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGES, locales.joinToString(",")).apply()
        }
    }
}
