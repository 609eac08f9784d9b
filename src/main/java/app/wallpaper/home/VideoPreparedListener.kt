package app.wallpaper.home

import android.media.MediaPlayer
import androidx.core.view.isVisible

/**
 * Once the puzzle banner video is ready it loops silently over the banner image, which is hidden.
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
