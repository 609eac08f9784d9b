package analytics;

/** Hears a DRM session event of the player. */
public interface DrmListener {
    void onDrmEvent();
}
