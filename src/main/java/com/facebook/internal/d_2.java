package com.facebook.internal;

/** Feature checks: whether a feature is enabled is told to a callback. */
public final class d_2 {
    private d_2() {
    }

    public interface a_2 {
        void d(boolean enabled);
    }
}
