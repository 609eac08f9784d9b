/*
 * Keeps the unlocked pack contents as one JSON list in an app file. Reads go through a private
 * reader on the IO dispatcher. The unlock and delete blocks rewrite the file with the shared gson,
 * and the unlock block posts unlockedUpdates.
 */
package wallpaper.local

import androidx.lifecycle.MutableLiveData
import core.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralerix.data.model.pack.WallPackContent
import com.bralerix.data.model.wallpaper.Wallpaper
import event.Event
import java.io.File
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RalveTraWallpaperLocalDataSource {

    val gson: Gson = GsonProvider.gson
    val unlockedUpdates: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * This TypeToken subclass keeps the List<WallPackContent> element type, so Gson builds
     * WallPackContent items.
     */
    class WallContentListType : TypeToken<List<WallPackContent>>()

    suspend fun loadWallContents(): List<WallPackContent> = withContext(Dispatchers.IO) {
        ReadUnlockedContentsBlock().invoke()
    }

    suspend fun deleteWallpaper(wallpaper: Wallpaper) = DeleteWallContentBlock(wallpaper).invoke()

    fun unlockedFile(): File {
        val filesDir = AppContextHolder.getInstance().getContext().filesDir
        return File(filesDir, "unlocked_wall_contents")
    }

    private class ReadUnlockedContentsBlock {

        operator fun invoke(): List<WallPackContent> {
            return try {
                val contentFile = unlockedFile()
                val json = contentFile.readText()
                val type = WallContentListType().type
                // A missing file or bad JSON throws, and an empty file parses to null; each of
                // these cases yields an empty list.
                gson.fromJson<List<WallPackContent>>(json, type) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }

    }
}
