/*
 * Saves the bitmap as a PNG at a fixed path under the app's files directory and returns the file
 * URI, or null on any exception. Every call writes to the same file and replaces its earlier
 * contents.
 */
package app.puzzle.wallpaper

import android.graphics.Bitmap
import android.net.Uri
import core.AppContextHolder
import files.FileUtils
import java.io.File

class SaveWallpaperToFileCoroutine(private val bitmap: Bitmap) {
    fun save(): Uri? {
        try {
            var file: File? = null
            try {
                var filesDir = AppContextHolder.getInstance().getContext().filesDir
                // File(parent, child) places the leading-slash child under filesDir, giving
                // filesDir/puzzle/wallpaper/wallpaper.png.
                file = File(filesDir, "/puzzle/wallpaper/wallpaper.png")
                FileUtils.ensureFile(file)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // file stays null only when getting the context or the files directory throws; an
            // ensureFile failure leaves file set, so writing is still attempted.
            if (file == null) {
                return null
            } else {
                // use closes the stream even if compress throws.
                file.outputStream().use {
                    // Quality 100 has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                return Uri.fromFile(file)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }
}
