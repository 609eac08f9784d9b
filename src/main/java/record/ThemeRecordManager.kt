package record

import android.content.Context
import core.AppContextHolder

/**
 * The record of theme downloads: a theme whose download was started once stays unlocked (kept in
 * the preferences "theme_record"), and the ones downloading now are known until they end.
 */
class ThemeRecordManager private constructor() {

    private val downloading = HashSet<String>()

    private val prefs
        get() = AppContextHolder.getInstance().context.getSharedPreferences("theme_record", Context.MODE_PRIVATE)

    fun onDownloadStart(packageName: String) {
        downloading.add(packageName)
        prefs.edit().putBoolean(packageName, true).apply()
    }

    fun onDownloadEnd(packageName: String) {
        downloading.remove(packageName)
    }

    fun isDownloading(packageName: String): Boolean = packageName in downloading

    fun isUnlocked(packageName: String): Boolean = prefs.getBoolean(packageName, false)

    companion object {
        private val instance = ThemeRecordManager()

        @JvmStatic
        fun getInstance(): ThemeRecordManager = instance
    }
}
