package download

import java.io.File

/** One download: the file at [url] saved to [savePath], reported to [listener] on the main thread. */
class Downloader {
    var url: String? = null
    var savePath: String? = null
    var listener: DownloadManager.Callback? = null

    fun start() {
        DownloadManager.getInstance().download(url!!, File(savePath!!), listener)
    }
}
