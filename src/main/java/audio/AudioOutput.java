package audio;

import java.util.concurrent.ExecutorService;

/** Shared state of the audio tracks being released off the playback thread. */
public final class AudioOutput {
    /** Guards the two fields below. */
    public static final Object releaseLock = new Object();
    /** Runs the releases; shut down and cleared when the last one is done. */
    public static ExecutorService releaseExecutor;
    /** How many releases have been started and not finished. */
    public static int pendingReleaseCount;

    private AudioOutput() {
    }
}
