package setup

import android.content.Context
import android.os.Bundle

/**
 * The "source" bundle that goes to the keyboard setup screen: what the user was about to use
 * ("keyboard", "sticker", "textart", ...) and where they came from ("float_bar", "other", ...).
 * The setup screen reports its steps with it.
 */
object BundleUtils {
    const val KEY_TYPE = "type"
    const val KEY_FROM = "from"

    @JvmStatic
    fun createBundle(type: String, from: String): Bundle = Bundle().apply {
        putString(KEY_TYPE, type)
        putString(KEY_FROM, from)
    }

    @JvmStatic
    fun create(type: String, from: String): Bundle = createBundle(type, from)

    @JvmStatic
    fun of(type: String, from: String): Bundle = createBundle(type, from)

    /** The event parameters of a setup screen opened with [source]. */
    @JvmStatic
    fun create(source: Bundle?, context: Context): Bundle = if (source == null) Bundle() else Bundle(source)
}
