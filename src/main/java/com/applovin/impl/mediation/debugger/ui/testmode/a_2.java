package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

/** The app's merged click target behind the b_2 listener's tag 2 (d) and the h_2 listener's tag 1 (b): a click runs the action it was built with. */
public final class a_2 {
    private final Runnable action;

    public a_2(Runnable action) {
        this.action = action;
    }

    public static void b(a_2 target, View view) {
        target.action.run();
    }

    public static void d(a_2 target, View view) {
        target.action.run();
    }
}
