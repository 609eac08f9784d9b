/*
 * Wraps DownloadManager in a suspend call that returns true once the file is complete. It returns
 * false on failure or when the URL cannot be resolved against the content server's address.
 */
package download

import app.remote.ContentClient
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Downloads a DIY font's file; the url may be a path on the content server. */
object FontDownloader {
    /**
     * Cancelling the coroutine does not cancel the download; the isActive checks skip resuming
     * after cancellation.
     */
    suspend fun download(url: String, target: File): Boolean = suspendCancellableCoroutine { continuation ->
        val address = ContentClient.baseUrl().resolve(url)?.toString()
        if (address == null) {
            continuation.resume(false)
            return@suspendCancellableCoroutine
        }
        DownloadManager.getInstance().download(address, target, object : DownloadManager.Callback {
            override fun onProgress(progress: Int) {}

            override fun onComplete(file: File) {
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onFailed(error: IOException) {
                if (continuation.isActive) continuation.resume(false)
            }
        })
    }
}
