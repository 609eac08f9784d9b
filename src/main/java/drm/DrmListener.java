package drm;

/** Hears a DRM session event of the player. */
public interface DrmListener {
    void onEvent();
}
