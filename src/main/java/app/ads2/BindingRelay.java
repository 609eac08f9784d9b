package app.ads2;

/** Passes binding events on to the observer behind it. */
public interface BindingRelay {
    BindingObserver target();

    /** Forwards an event through a relay. */
    final class Forwarder {
        private Forwarder() {
        }

        public static void forward(BindingRelay relay, BindingEvent event) {
            relay.target().onBindingEvent(event);
        }
    }
}
