package player;

/** The player's internal loop, which hands queued messages to their targets. */
public interface PlaybackLoop {
    void deliverMessage(QueuedMessage message) throws PlaybackFailure;
}
