/*
 * Removes one slot of a stored unlocked pack entry for a wallpaper and rewrites the
 * unlocked-contents file, dropping the entry once both of its slots are empty.
 */
package wallpaper.local

import com.bralerix.data.model.wallpaper.Wallpaper

class DeleteWallContentBlock(private val wallpaper: Wallpaper) {

    suspend operator fun invoke() {
        val contentFile = try {
            RalveTraWallpaperLocalDataSource.unlockedFile()
        } catch (e: Exception) {
            return
        }
        try {
            val currentList = RalveTraWallpaperLocalDataSource.loadWallContents()
            val canSaveList = currentList.toMutableList()
            // Entries are matched on the pack key. A missing or unreadable file loads as an empty
            // list, so no index is found and nothing is written.
            val index = canSaveList.indexOfFirst { it.key == wallpaper.packInfo?.key }
            if (index >= 0) {
                val wallContent = canSaveList[index]
                val isLock = wallpaper.packInfo?.isLockWallpaper == true
                if (isLock && wallContent.lockContent != null) {
                    wallContent.lockContent = null
                } else if (!isLock && wallContent.wallContent != null) {
                    wallContent.wallContent = null
                }
                // Example: clearing lockContent keeps the entry while wallContent is still set;
                // only when both are null is the entry removed.
                if (wallContent.wallContent == null && wallContent.lockContent == null) {
                    canSaveList.remove(wallContent)
                }
                val newJson = RalveTraWallpaperLocalDataSource.gson.toJson(canSaveList)
                contentFile.writeText(newJson)
            }
        } catch (e: Exception) {
        }
    }
}
