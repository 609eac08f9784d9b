/*
 * Records a wallpaper at the front of the JSON history file and replaces any older entry with the
 * same key. It does blocking file I/O, and saveWallpaper runs it on the IO dispatcher.
 */
package wallpaper.local

import android.util.Log
import com.facebook.internal.t_2
import com.bralerix.data.model.wallpaper.History
import com.bralerix.data.model.wallpaper.Wallpaper
import files.FileUtils

class SaveWallpaperToHistoryBlock(private val wallpaper: Wallpaper) {

    operator fun invoke() {
        try {
            val hsFile = WallpapersLocalDataSource.historyFile()
            FileUtils.prepareFile(hsFile)
            val json: String = hsFile.readText()
            val history: History = WallpapersLocalDataSource.gson.fromJson(json, History::class.java) ?: History(ArrayList())
            // Example: with history [A, B, C], saving B gives [B, A, C], so keys stay unique and
            // the newest is first.
            history.wallpapers.removeAll { it.key == wallpaper.key }
            history.wallpapers.add(0, wallpaper)
            val newJson = WallpapersLocalDataSource.gson.toJson(history)
            hsFile.writeText(newJson)
            if (t_2.f) {
                Log.d("ThemeLog", "$wallpaper saved")
            }
        } catch (ex: Exception) {
            if (t_2.f) {
                Log.e("ThemeLog", "saveWallpaper failed ${ex.message ?: ex.javaClass.simpleName}")
            }
        }
    }

}
