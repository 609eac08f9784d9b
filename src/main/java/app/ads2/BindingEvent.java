package app.ads2;

/** An event passed between the binding hosts and their observers. */
public interface BindingEvent {
}
