package bus;

/** Receives the events posted to an event bus. */
public interface Subscriber {
    void deliver(BusEvent event);
}
