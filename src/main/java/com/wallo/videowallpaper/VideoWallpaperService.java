package com.wallo.videowallpaper;

import android.content.Context;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.browser.trusted.d_2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.io.File;

/** The live wallpaper that loops the super theme pack's video, muted, while it is visible. */
public class VideoWallpaperService extends WallpaperService {

    /** The video the wallpaper plays: the pack's video is saved here before the picker opens. */
    public static File getVideoFile(Context context) {
        return new File(context.getFilesDir(), "video_wallpaper/wallpaper.mp4");
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        public static int f;

        public ExoPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            File video = getVideoFile(VideoWallpaperService.this);
            if (!video.exists()) {
                return;
            }
            player = new ExoPlayer.Builder(VideoWallpaperService.this).build();
            player.setVideoSurface(holder.getSurface());
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(video)));
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setVolume(0f);
            player.prepare();
            player.setPlayWhenReady(isVisible());
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player != null) {
                player.setPlayWhenReady(visible);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Kind 21 falls to the dispatcher's default: stop, release and forget the player.
            if (player != null) {
                new d_2(player, this, 21).run();
            }
            super.onSurfaceDestroyed(holder);
        }
    }
}
