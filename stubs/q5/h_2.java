/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp): a PLAY reply's time range and track timings. */
package q5;

import com.google.common.collect.ImmutableList;

public final class h_2 {
    public final k_2 sessionTiming;
    public final ImmutableList<l_2> trackTimings;

    public h_2(k_2 sessionTiming, ImmutableList<l_2> trackTimings) {
        this.sessionTiming = sessionTiming;
        this.trackTimings = trackTimings;
    }
}
