package vl;

/** A screen whose placeholder follows a visibility that its listener is told. */
public final class VisibilityHost {
    private VisibilityHost() {
    }

    public interface Listener {
        void updateVisibility(int visibility);
    }
}
