/*
 * Moves or adds a pack content to the head of the unlocked-contents file, then signals observers
 * through unlockedUpdates.
 */
package wallpaper.local

import com.bralerix.data.model.pack.WallPackContent
import event.Event
import kotlinx.coroutines.CoroutineScope

/** Stores [content] first among the unlocked wallpaper contents; a block that callers run with `withContext`. */
class UnlockWallPackContentBlock(private val content: WallPackContent) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val contentFile = try {
            RalveTraWallpaperLocalDataSource.unlockedFile()
        } catch (e: Exception) {
            return
        }
        try {
            val currentList = RalveTraWallpaperLocalDataSource.loadWallContents()
            val canSaveList = currentList.toMutableList()
            // indexOf uses WallPackContent equality, and only the first equal entry is removed.
            // Example: [A, B, C] with B gives [B, A, C].
            val lastIndex = canSaveList.indexOf(content)
            if (lastIndex >= 0) {
                canSaveList.removeAt(lastIndex)
            }
            canSaveList.add(0, content)
            val json = RalveTraWallpaperLocalDataSource.gson.toJson(canSaveList)
            contentFile.writeText(json)
            // Posted only after the write succeeds; any failure is swallowed and no event is sent.
            RalveTraWallpaperLocalDataSource.unlockedUpdates.postValue(Event(Unit))
        } catch (e: Exception) {
        }
    }
}
