/*
 * Static wrappers over the default SharedPreferences, which are looked up through AppContextHolder
 * on every call. Writes use apply, so they reach disk asynchronously.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import core.AppContextHolder

/** The app's default preferences, reachable without a context at hand. */
object SharedPrefs {

    @Suppress("DEPRECATION")
    private val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().context as Context)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String?) {
        // Passing null removes the key.
        prefs.edit().putString(key, value).apply()
    }
}
