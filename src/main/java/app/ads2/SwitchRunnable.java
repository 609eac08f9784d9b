/*
 * Runs either b_2.b.e or Dispatcher.handleSwitch on the stored target, picked by the type given to
 * the constructor.
 */
package app.ads2;

import com.vungle.ads.b_2;

import dispatch.Dispatcher;

public final class SwitchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public SwitchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only 0 selects the b_2 path; any other type treats the target as a Dispatcher.
        switch (type) {
            case 0:
                b_2.b.e((b_2) target);
                break;
            default:
                Dispatcher.handleSwitch((Dispatcher) target);
                break;
        }
    }
}
