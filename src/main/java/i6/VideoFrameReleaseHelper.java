package i6;

import android.view.Display;

/**
 * Releases video frames in step with the display: [vsyncDurationNs] is the display's frame
 * duration in nanoseconds and [vsyncOffsetNs] the time ahead of vsync a frame is released at.
 */
public final class VideoFrameReleaseHelper {
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;

    public static final class DisplayHelper {
        private DisplayHelper() {
        }

        /** Told of the default display, or null when it cannot be read. */
        public interface Listener {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
