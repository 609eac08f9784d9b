package com.applovin.exoplayer2.a;

/** Hears a player's analytics events, each with the time it happened at. */
public interface b_2 {
    void onPlayerReleased(a_2 eventTime);

    void onDrmSessionReleased(a_2 eventTime);

    /** When an event happened, in elapsed real time. */
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
