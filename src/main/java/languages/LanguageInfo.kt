package languages

import java.util.Locale

/** A keyboard language, by its locale tag ("en-US"). */
class LanguageInfo(@JvmField val locale: String) {
    val displayName: String
        get() = Locale.forLanguageTag(locale).let { it.getDisplayName(it) }
}
