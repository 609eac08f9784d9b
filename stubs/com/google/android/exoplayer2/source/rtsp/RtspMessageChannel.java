/* Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp): the channel that RTSP messages are written to. */
package com.google.android.exoplayer2.source.rtsp;

import java.util.List;

public interface RtspMessageChannel {
    /** Sends one message, given as its lines. */
    void b(List<String> lines);
}
