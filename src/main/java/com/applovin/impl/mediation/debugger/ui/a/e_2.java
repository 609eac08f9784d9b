package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

/** The app's merged click target behind the b_2 listener's tag 1: a click runs the action it was built with. */
public final class e_2 {
    private final Runnable action;

    public e_2(Runnable action) {
        this.action = action;
    }

    public static void b(e_2 target, View view) {
        target.action.run();
    }
}
