package render

/**
 * A wallpaper preview that plays (a live, 4D or gravity wallpaper) while its page is shown.
 */
interface Playable {
    fun start()
    fun stop()
}
