package com.applovin.exoplayer2.e;

/** Binary search seeking over a stream. */
public final class a_2 {
    private a_2() {
    }

    /** Turns a time into the stream position the search aims at. */
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
