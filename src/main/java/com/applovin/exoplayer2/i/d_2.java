package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

/** A subtitle decoder: keeps the output buffers that were read, for reuse. */
public class d_2 {
    public final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    public void releaseOutputBuffer(k_2 buffer) {
        buffer.timeUs = 0;
        availableOutputBuffers.add(buffer);
    }
}
