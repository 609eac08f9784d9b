package wallpapertools

import android.content.Context
import image.ImageDownloader
import java.io.File

/** The cached file of a wallpaper picture, fetched through [ImageDownloader]. */
object ImageFileCache {

    /** The file of the picture at [url], or null when it can't be had. */
    suspend fun download(url: String, context: Context): File? =
        try {
            ImageDownloader.download(url, context)
        } catch (e: Exception) {
            null
        }
}
