package i6;

import android.view.Display;

/**
 * Releases video frames in step with the display: [k] is the display's frame duration in
 * nanoseconds and [l] the time ahead of vsync a frame is released at.
 */
public final class j_2 {
    public long k = -9223372036854775807L;
    public long l = -9223372036854775807L;

    public static final class b_2 {
        private b_2() {
        }

        /** Told of the default display, or null when it cannot be read. */
        public interface a_2 {
            void c(Display display);
        }
    }
}
