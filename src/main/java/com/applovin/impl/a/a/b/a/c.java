package com.applovin.impl.a.a.b.a;

import android.view.View;

/** The app's merged click target behind the d_2 listener's tag 0: a click runs the action it was built with. */
public final class c {
    private final Runnable action;

    public c(Runnable action) {
        this.action = action;
    }

    public static void a(c target, View view) {
        target.action.run();
    }
}
