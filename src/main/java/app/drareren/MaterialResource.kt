package app.drareren

/** The download state of a pack part's pictures: [status] is none, [DOWNLOADING] or [DOWNLOADED]. */
class MaterialResource(var status: Int = NONE) {
    companion object {
        const val NONE = 0
        const val DOWNLOADING = 1
        const val DOWNLOADED = 2
    }
}
