/*
 * Keeps the saved wallpaper history as a JSON file with an in-memory cache in front of it.
 * getUnlockWallpapers serves the cache and fills it from readHistory when it is empty. The save
 * and delete blocks edit the file and the cache, and SaveWallpaperBlock clears the cache so the
 * next read reloads.
 */
package wallpaper.local

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.bralerix.data.model.wallpaper.History
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.manager.App
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object WallpapersLocalDataSource {

    val gson: Gson = Gson()
    val changed: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Shared mutable list; an empty cache is treated as not loaded.
     */
    val cache: ArrayList<Wallpaper> = ArrayList()

    suspend fun saveWallpaper(wallpaper: Wallpaper) = withContext(Dispatchers.IO) {
        SaveWallpaperToHistoryBlock(wallpaper).invoke()
    }

    suspend fun getUnlockWallpapers(): List<Wallpaper> {
        if (cache.isNotEmpty()) { return cache.toList() }
        val history = readHistory()
        // An empty history leaves the cache empty, so each call reads the file again.
        if (history.isNotEmpty()) {
            cache.clear()
            cache.addAll(history)
        }
        return cache.toList()
    }

    suspend fun readHistory(): List<Wallpaper> = withContext(Dispatchers.IO) {
        ReadWallpapersBlock().invoke()
    }

    /**
     * Blocking: drops the wallpaper from the cache and the stored history.
     */
    fun deleteWallpaper(wallpaper: Wallpaper) = runBlocking { DeleteWallpaperBlock(wallpaper).invoke() }

    fun historyFile(): File {
        val filesDir = App.getContext().filesDir
        return File(filesDir, "history.json")
    }

    private class ReadWallpapersBlock {

        operator fun invoke(): List<Wallpaper> {
            return try {
                val file = historyFile()
                if (!file.exists()) {
                    return emptyList()
                }
                val json = file.readText()
                if (json.isEmpty()) {
                    return emptyList()
                }
                // Malformed JSON or a null parse result throws here and is caught, giving an empty
                // list.
                gson.fromJson(json, History::class.java).wallpapers
            } catch (e: Exception) {
                emptyList()
            }
        }

    }
}
