package events;

/** An event that was dropped instead of sent, with the reason it was dropped. */
public final class DroppedEvent {
    public final int id;
    public final CacheFailReason reason;
    public final String packId;

    public DroppedEvent(int id, CacheFailReason reason, String packId) {
        this.id = id;
        this.reason = reason;
        this.packId = packId;
    }

    public enum CacheFailReason {
        MAX_RETRIES_REACHED
    }
}
