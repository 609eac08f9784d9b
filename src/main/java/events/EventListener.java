package events;

import event.Event;

/** Receives dispatched events. */
public interface EventListener {
    void dispatchEvent(Event<?> event);
}
