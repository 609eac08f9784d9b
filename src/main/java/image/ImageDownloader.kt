package image

import android.content.Context
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Fetches an image into Glide's disk cache, so the screens that show it later find it there.
 */
object ImageDownloader {

    /** The cached file of the image at [url]; throws when it can't be had. */
    suspend fun download(url: String, context: Context): File = withContext(Dispatchers.IO) {
        Glide.with(context.applicationContext).downloadOnly().load(url).submit().get()
    }
}
