package player;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/** A snapshot of a player's playback: its state, whether it should play, and its last error. */
public final class PlayerHolder {
    public final @Player.State int playbackState;
    public final boolean playWhenReady;
    public final @Player.PlaybackSuppressionReason int playbackSuppressionReason;
    public final PlaybackException playbackError;

    public PlayerHolder(int playbackState, boolean playWhenReady, int playbackSuppressionReason,
            PlaybackException playbackError) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackError = playbackError;
    }
}
