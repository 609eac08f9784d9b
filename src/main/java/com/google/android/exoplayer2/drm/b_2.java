package com.google.android.exoplayer2.drm;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import player.TrackFormat;

/**
 * Hands out DRM sessions while prepared (p = prepare count, t = the playback looper); n holds the
 * sessions acquired ahead of use.
 */
public abstract class b_2 {
    public int p;
    public Looper t;
    public final Set<e_2> n = new HashSet<>();

    /** Acquires a session for the format on the looper, reporting to the period's dispatcher. */
    public abstract Object e(Looper looper, com.google.android.exoplayer2.drm.e_2.a_2 dispatcher,
            TrackFormat format, boolean placeholder);

    /** A session acquired ahead of use: a = its dispatcher, b = the session, c = released. */
    public static final class e_2 {
        public final com.google.android.exoplayer2.drm.e_2.a_2 a;
        public Object b;
        public boolean c;
        public final b_2 this$0;

        public e_2(b_2 manager, com.google.android.exoplayer2.drm.e_2.a_2 a) {
            this.this$0 = manager;
            this.a = a;
        }
    }
}
