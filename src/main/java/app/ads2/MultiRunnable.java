/*
 * Sends the stored target to one of four static handlers, chosen by the int type fixed at
 * construction, after casting the target to that handler's class.
 */
package app.ads2;

import cleanup.Cleaner;
import dispatch.Dispatcher;

public final class MultiRunnable implements Runnable {
    public final int type;
    public final Object target;

    public MultiRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Types 0 to 2 are matched explicitly; every other value, negatives included, reaches
        // Cleaner.clean, so a mismatched target throws ClassCastException there.
        switch (type) {
            case 0:
                HomeBindingFragment.Helper.update((HomeBindingFragment) target);
                break;
            case 1:
                PendingTask.Runner.execute((PendingTask) target);
                break;
            case 2:
                Dispatcher.handleQueued((Dispatcher) target);
                break;
            default:
                Cleaner.clean((Cleaner) target);
                break;
        }
    }
}
