package com.google.android.exoplayer2.ui;

import android.view.View;

/** The app's merged click target behind the b_2 listener's tag 4: a click runs the action it was built with. */
public final class RunnableClickTarget {
    private final Runnable action;

    public RunnableClickTarget(Runnable action) {
        this.action = action;
    }

    public static void click(RunnableClickTarget target, View view) {
        target.action.run();
    }
}
