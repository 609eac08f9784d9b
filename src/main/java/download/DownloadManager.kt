/*
 * Downloads a URL to a file. download enqueues an OkHttp call on ContentClient's client and keeps
 * it in calls so cancelAll can cancel it. When the response arrives, save streams the body into
 * "<target>.part" and renames that file to the target. Every outcome passes through finish, which
 * removes the call from the set and posts the report to the main looper; progress is posted as it
 * changes.
 */
package download

import android.os.Handler
import android.os.Looper
import app.remote.ContentClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads the content server's files (themes, wallpapers, stickers, fonts, sounds, button
 * effects) into the app's files, reporting progress in percent on the main thread. A file is
 * written under a temporary name and only takes its own name once it is complete.
 */
class DownloadManager private constructor() {

    /**
     * All three methods run on the main thread. A call cancelled by cancelAll still ends in
     * onFailed, because OkHttp fails cancelled calls with an IOException.
     */
    interface Callback {
        fun onProgress(progress: Int)

        fun onComplete(file: File)

        fun onFailed(error: IOException)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Touched from the caller's thread and from OkHttp's dispatcher threads, hence the locking on
     * the set.
     */
    private val calls = mutableSetOf<Call>()

    fun download(url: String, target: File, callback: Callback?) {
        // The server's lists name their files by path; a path is read against its address.
        val address = ContentClient.baseUrl().resolve(url)?.toString() ?: url
        val call = ContentClient.httpClient.newCall(Request.Builder().url(address).build())
        synchronized(calls) { calls.add(call) }
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                finish(call) { callback?.onFailed(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    save(response, target) { progress -> mainHandler.post { callback?.onProgress(progress) } }
                    finish(call) { callback?.onComplete(target) }
                } catch (e: IOException) {
                    finish(call) { callback?.onFailed(e) }
                }
            }
        })
    }

    fun cancelAll() {
        synchronized(calls) {
            calls.forEach { it.cancel() }
            calls.clear()
        }
    }

    /**
     * The call leaves the set before its report is posted, so cancelAll never cancels a call that
     * has already finished.
     */
    private fun finish(call: Call, report: () -> Unit) {
        synchronized(calls) { calls.remove(call) }
        mainHandler.post(report)
    }

    private fun save(response: Response, target: File, progress: (Int) -> Unit) {
        response.use {
            if (!response.isSuccessful) {
                // A non-2xx response writes no file and is reported through onFailed.
                throw IOException("HTTP ${response.code} for ${response.request.url}")
            }
            val body = response.body!!
            val length = body.contentLength()
            val partFile = File(target.path + ".part")
            target.parentFile?.mkdirs()
            var read = 0L
            var reported = -1
            body.byteStream().use { input ->
                partFile.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        read += count
                        // For example, 4096 of 10000 bytes gives 40. An unknown length (-1)
                        // reports 0 throughout. A value is reported only when the whole percent
                        // changes, so at most 101 posts are made.
                        val percent = if (length > 0) (read * 100 / length).toInt() else 0
                        if (percent != reported) {
                            reported = percent
                            progress(percent)
                        }
                    }
                }
            }
            // The old target is removed before the rename, so it is gone even if this download
            // then fails.
            target.delete()
            // && binds tighter than ||: a body shorter than a known length, or a failed rename,
            // discards the part file and fails the download.
            if (length > 0 && read != length || !partFile.renameTo(target)) {
                partFile.delete()
                throw IOException("Incomplete download of ${response.request.url}")
            }
        }
    }

    companion object {
        private val instance = DownloadManager()

        @JvmStatic
        fun getInstance(): DownloadManager = instance
    }
}
