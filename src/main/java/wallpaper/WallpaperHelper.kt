package wallpaper

import android.content.Context
import android.graphics.BitmapFactory
import androidx.annotation.WorkerThread
import wallpaper2.WallpaperSetter
import java.io.File

object WallpaperHelper {
    /**
     * Blocking: sets the image in [file] as home screen, lock screen ([flag] FLAG_SYSTEM or
     * FLAG_LOCK) or both (null). False when it can't be read or set.
     */
    @WorkerThread
    fun setWallpaper(context: Context, file: File, flag: Int?): Boolean {
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return false
        return WallpaperSetter.setWallpaper(context, bitmap, flag)
    }
}
