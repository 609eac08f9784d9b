package banner

import keyboard.KeyboardConfig

/** Position arithmetic of the home slideshow banner, and the keyboard's floating state for its menu. */
object BannerUtils {
    /**
     * Maps a pager position to the banner it shows: a looping banner has a copy of a banner at
     * each end (see BannerAdapter.mode), any other shows its [realCount] items once.
     */
    @JvmStatic
    fun getRealPosition(isLoop: Boolean, position: Int, realCount: Int): Int {
        if (!isLoop || realCount <= 0) {
            return position
        }
        return (position - 1 + realCount) % realCount
    }

    /** Whether the keyboard floats over the app. */
    @JvmStatic
    fun isFloatActive(): Boolean = KeyboardConfig.getInstance().isFloating()
}
