package events;

import event.Event;

/** A subscriber's listener: hands each event on to the subscriber. */
public final class Subscription implements EventListener {
    private final EventListener subscriber;

    public Subscription(EventListener subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void dispatchEvent(Event<?> event) {
        subscriber.dispatchEvent(event);
    }
}
