package se;

/** Loads a value off the main thread through its callback. */
public final class Loader {
    private Loader() {
    }

    public interface Callback {
        Object execute();
    }
}
