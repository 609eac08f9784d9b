/*
 * Holds a listener interface for touch exploration turning on or off.
 */
package touch;

/** Touch state changes. */
public final class TouchCallbacks {
    private TouchCallbacks() {
    }

    public interface Callback {
        void onTouchExplorationStateChanged(boolean enabled);
    }
}
