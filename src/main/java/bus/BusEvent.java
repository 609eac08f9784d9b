package bus;

/** An event handed to the subscribers of an event bus. */
public interface BusEvent {
}
