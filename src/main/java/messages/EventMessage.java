package messages;

/** A message posted on the event bus: what happened, with its data. */
public final class EventMessage {
    public final int what;
    public final Object data;

    public EventMessage(int what, Object data) {
        this.what = what;
        this.data = data;
    }
}
