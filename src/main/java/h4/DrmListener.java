package h4;

/** Hears that the player's DRM keys were loaded. */
public interface DrmListener {
    void onDrmKeysLoaded();
}
