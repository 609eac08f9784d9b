package font

/** A font of the DIY maker's font list: its key, title, file url, preview and downloaded file. */
class DiyFont {
    var key: String? = null
    var title: String? = null
    var url: String = ""
    var thumbUrl: String? = null
    var localPath: String? = null

    val id: String?
        get() = key

    val name: String?
        get() = title
}
