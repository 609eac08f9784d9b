package graph;

/** The current state of the SDK's start-up, as an int the reporting code reads. */
public final class SdkState {
    public static int state;

    private SdkState() {
    }
}
