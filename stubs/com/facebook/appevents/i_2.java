/* Stand-in for the Facebook SDK's app-event queue (internal in facebook-core, no public counterpart): the stand-in logger (m_2) queues nothing, so a flush has nothing to send. */
package com.facebook.appevents;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class i_2 {
    /** The queue's own thread. */
    public static final Executor c = Executors.newSingleThreadExecutor();

    private i_2() {
    }

    /** Sends what the queue holds for the reason: nothing, here. */
    public static void a(FlushReason reason) {
    }
}
