/*
 * Wraps one target object and an int selector, so a single Runnable class can forward to one of
 * three static callbacks when it runs.
 */
package app.ads2;

import com.vungle.ads.b_2;

import dispatch.Dispatcher;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Object target;

    public CallbackRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must match the class its selector expects, or the cast throws
        // ClassCastException; any selector other than 0 or 1 takes the Dispatcher branch.
        switch (type) {
            case 0:
                PendingTask.Runner.complete((PendingTask) target);
                break;
            case 1:
                b_2.b.c((b_2) target);
                break;
            default:
                Dispatcher.handleCallback((Dispatcher) target);
                break;
        }
    }
}
