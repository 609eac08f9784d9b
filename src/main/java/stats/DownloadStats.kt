/*
 * Counts successful downloads in the private preferences file "download_stats" under "success",
 * through the one instance held by Holder.
 */
package stats

import android.content.Context
import core.AppContextHolder

/**
 * Counts the theme downloads that succeeded (kept in the preferences "download_stats").
 */
class DownloadStats private constructor() {

    private val prefs
        get() = AppContextHolder.getInstance().context.getSharedPreferences("download_stats", Context.MODE_PRIVATE)

    val successCount: Int
        get() = prefs.getInt("success", 0)

    /**
     * Reads the stored count and writes it plus one, for example 3 becomes 4; apply writes
     * asynchronously.
     */
    fun onDownloadSuccess() {
        prefs.edit().putInt("success", successCount + 1).apply()
    }

    object Holder {
        @JvmField
        val instance = DownloadStats()
    }
}
