package com.applovin.exoplayer2.l;

import java.util.concurrent.CopyOnWriteArraySet;

/** A set of listeners that queued events are sent to, each event to every listener. */
public final class p_2 {
    private p_2() {
    }

    /** Sends [event] to every listener of the snapshot; [eventFlag] names the event. */
    public static void b(CopyOnWriteArraySet listeners, int eventFlag, a_2 event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }

    /** One event, told to one listener at a time. */
    public interface a_2 {
        void invoke(Object listener);
    }
}
