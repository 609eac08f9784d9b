/*
 * Decodes the image behind a content URI into a bitmap through a read-only file descriptor from
 * the content resolver. A provider that returns no descriptor, or any thrown error, gives null.
 * The finally block closes the descriptor on every path, including the early return.
 */
package app.puzzle.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor

class CropImageFetcher(private val context: Context, private val uri: Uri) {
    fun fetch(): Bitmap? {
        var pfd: ParcelFileDescriptor? = null
        try {
            pfd = context.contentResolver.openFileDescriptor(uri, "r")
            if (pfd == null) {
                return null
            }
            val fd = pfd.fileDescriptor
            val options = BitmapFactory.Options()
            options.inTargetDensity = 0
            // decodeFileDescriptor returns null when the data cannot be decoded as an image.
            return BitmapFactory.decodeFileDescriptor(fd)
        } catch (tr: Throwable) {
            tr.printStackTrace()
            return null
        } finally {
            pfd?.close()
        }
    }
}
