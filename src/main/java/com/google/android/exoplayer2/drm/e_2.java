package com.google.android.exoplayer2.drm;

/** Told about the DRM sessions of one media period (window index, period id). */
public interface e_2 {
    void k();

    void y(int windowIndex, Object periodId);

    void z(int windowIndex, Object periodId, int state);

    void B(int windowIndex, Object periodId);

    void C(int windowIndex, Object periodId);

    /** Posts DRM events for one media period: a = its window index, b = its period id. */
    class a_2 {
        public final int a;
        public final Object b;

        public a_2(int a, Object b) {
            this.a = a;
            this.b = b;
        }

        /** Called once the events for this period have been posted. */
        public void a() {
        }
    }
}
