package download

/**
 * What a resource's unlock-and-download sheet shows while its owner unlocks, downloads and
 * prepares the resource.
 */
interface DownloadListener {
    fun showLoading()

    fun showDownloadState()

    fun updateProgress(progress: Int)

    fun showSuccess()
}
