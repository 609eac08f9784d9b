package pipeline;

/** A chain of work steps; its listener receives the chain's result. */
public final class Pipeline {
    private Pipeline() {
    }

    public interface Listener {
        void done(Object result);
    }
}
