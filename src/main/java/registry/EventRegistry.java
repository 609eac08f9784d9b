package registry;

import java.util.ArrayList;
import java.util.List;

import event.Event;
import events.EventListener;

/** Dispatches events to its delegate, keeping the events that went to a subscription. */
public final class EventRegistry {
    public EventListener delegate;
    public final List<Event<?>> events = new ArrayList<>();

    public EventRegistry(EventListener delegate) {
        this.delegate = delegate;
    }
}
