/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp): the media period's listener for session failures. */
package com.google.android.exoplayer2.source.rtsp;

public final class f_2 {
    /** Keeps the last failure of the RTSP session. */
    public static class a_2 {
        public String failureMessage;
        public Throwable failureCause;

        public void d(String message, Throwable cause) {
            failureMessage = message;
            failureCause = cause;
        }
    }
}
