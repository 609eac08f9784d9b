/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp), which the build does not carry: the two errors that the app's RTSP reply handling raises. */
package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

public final class RtspMediaSource {
    /** A failed RTSP exchange. */
    public static class c extends IOException {
        public c(String message) {
            super(message);
        }

        public c(Throwable cause) {
            super(cause);
        }

        public c(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** The server refused the UDP transport. */
    public static final class d_2 extends c {
        public d_2(String message) {
            super(message);
        }
    }
}
