package ime;

/** A step of the keyboard's work that reports its result. */
public final class Listener {
    private Listener() {
    }

    public interface Callback {
        void done(Object result);
    }
}
