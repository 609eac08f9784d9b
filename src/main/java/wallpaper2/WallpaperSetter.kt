/*
 * Sets the device wallpaper from a bitmap or image file and reports success as a Boolean instead
 * of throwing.
 */
package wallpaper2

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.WorkerThread
import java.io.File

object WallpaperSetter {

    @WorkerThread
    fun setWallpaper(context: Context, bitmap: Bitmap?, which: Int?): Boolean {
        return try {
            val appCtx = context.applicationContext
            val wm = WallpaperManager.getInstance(appCtx)


            // On API 24 and up, FLAG_SYSTEM or FLAG_LOCK targets that screen alone; any other
            // value, a null, or an older API sets the wallpaper the default way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && which != null) {
                when (which) {
                    // A null crop hint uses the whole bitmap, and true allows the image to be
                    // backed up.
                    WallpaperManager.FLAG_SYSTEM -> wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                    WallpaperManager.FLAG_LOCK -> wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                    else -> wm.setBitmap(bitmap)
                }
            } else {
                wm.setBitmap(bitmap)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** As above, with the picture stored in [file]. */
    @WorkerThread
    fun setWallpaper(context: Context, file: File, which: Int?): Boolean =
        setWallpaper(context, BitmapFactory.decodeFile(file.path), which)
}
