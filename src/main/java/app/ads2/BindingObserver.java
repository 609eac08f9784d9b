/*
 * Receives binding events; the static helper forwards one event to an observer.
 */
package app.ads2;

/** Observes binding events. */
public interface BindingObserver {
    void onBindingEvent(BindingEvent event);

    static void handle(BindingObserver observer, BindingEvent event) {
        observer.onBindingEvent(event);
    }
}
