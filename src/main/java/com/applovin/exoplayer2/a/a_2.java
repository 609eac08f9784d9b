package com.applovin.exoplayer2.a;

/** Tells one analytics listener of one event. */
public final class a_2 {
    private a_2() {
    }

    public static void c0(b_2.a_2 eventTime, b_2 listener) {
        listener.onPlayerReleased(eventTime);
    }

    public static void q(b_2.a_2 eventTime, b_2 listener) {
        listener.onDrmSessionReleased(eventTime);
    }
}
