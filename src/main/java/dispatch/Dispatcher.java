package dispatch;

/** Hands queued work, callbacks and switches to their handlers on the thread it is posted to. */
public interface Dispatcher {
    void onCallback();

    void onQueued();

    void onSwitch();

    static void handleCallback(Dispatcher dispatcher) {
        dispatcher.onCallback();
    }

    static void handleQueued(Dispatcher dispatcher) {
        dispatcher.onQueued();
    }

    static void handleSwitch(Dispatcher dispatcher) {
        dispatcher.onSwitch();
    }
}
