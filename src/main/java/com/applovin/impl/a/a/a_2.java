package com.applovin.impl.a.a;

import android.view.View;

/** The app's merged click target behind the b_2 listener's tag 0: a click runs the action it was built with. */
public final class a_2 {
    private final Runnable action;

    public a_2(Runnable action) {
        this.action = action;
    }

    public static void e(a_2 target, View view) {
        target.action.run();
    }
}
