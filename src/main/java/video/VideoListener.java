package video;

/** Told about video size changes and named video events. */
public interface VideoListener {
    void onVideoSizeChanged(VideoDimensions size);

    void onEvent(String name);

    /** Posts video events to one listener. */
    final class Dispatcher {
        public final VideoListener listener;

        public Dispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
