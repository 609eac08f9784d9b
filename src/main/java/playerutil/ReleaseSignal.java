package playerutil;

/** Signalled once a release has finished. */
public interface ReleaseSignal {
    void signal();
}
