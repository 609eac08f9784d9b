package session;

/** A session whose work is run on request. */
public final class Session {
    private Session() {
    }

    public interface Callback {
        Object execute();
    }
}
