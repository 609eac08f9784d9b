package events;

/** Receives dispatched events. */
public interface EventListener {
    void dispatchEvent(Event event);
}
