package app.wallpaper.home

import android.media.MediaPlayer

/**
 * A banner video that fails to play leaves the banner image in place, with no error dialog.
 */
object VideoErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean = true
}
