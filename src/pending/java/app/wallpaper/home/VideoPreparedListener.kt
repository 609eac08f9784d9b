package app.wallpaper.home

import android.media.MediaPlayer
import androidx.core.view.isVisible

/**
 * Plays the puzzle banner video in a loop, without sound, once it is ready, and uncovers it.
 */
class VideoPreparedListener(private val fragment: WallpaperHomeFragment) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
        mediaPlayer.setVolume(0f, 0f)
        val binding = fragment.realBinding ?: return
        binding.ivBanner.isVisible = false
        binding.videoView.start()
    }
}
