package app.remote.dataset

/**
 * The file behind a DIY part (a font, a background, a sound, a button effect).
 */
class DiyContent(var resourceURL: String? = null) {
    fun isUrlNullOrEmpty(): Boolean = resourceURL.isNullOrEmpty()
}
