package util;

/** Watches the device's network type and tells its listeners when it changes. */
public interface NetworkTypeObserver {
    int currentNetworkType();

    /** Told the new network type. */
    interface Listener {
        void onNetworkTypeChanged(int networkType);
    }
}
