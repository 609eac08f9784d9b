package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;

/**
 * The app's merged click target behind the ButtonEffectClickListener's tag 0: a click runs the
 * action it was built with.
 */
public final class d_2 {
    private final Runnable action;

    public d_2(Runnable action) {
        this.action = action;
    }

    public static void v(d_2 target, Activity activity, Object extra, View view) {
        target.action.run();
    }
}
