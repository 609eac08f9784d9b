package player;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

/**
 * The player state that player events are told from: the player the listeners see, its media
 * metadata and its available commands.
 */
public final class ExoPlayerImpl {
    public static int instanceCount;

    public final Player wrappingPlayer;
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
    public Player.Commands availableCommands = Player.Commands.EMPTY;

    public ExoPlayerImpl(Player wrappingPlayer) {
        this.wrappingPlayer = wrappingPlayer;
        instanceCount++;
    }

    /** Playing means ready, asked to play and not suppressed. */
    public static boolean isPlaying(PlayerHolder holder) {
        return holder.playbackState == Player.STATE_READY
                && holder.playWhenReady
                && holder.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    /** Reports this player's changes to its listeners. */
    public final class PlayerEventHandler {
        public final ExoPlayerImpl outer = ExoPlayerImpl.this;
    }
}
