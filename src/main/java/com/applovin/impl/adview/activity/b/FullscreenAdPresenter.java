package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/** Presents a full-screen ad in its activity: a click on close ends it; a black view is reported. */
public class FullscreenAdPresenter {
    public final Activity activity;

    public FullscreenAdPresenter(Activity activity) {
        this.activity = activity;
    }

    public static void onCloseClick(FullscreenAdPresenter presenter, View view) {
        presenter.activity.finish();
    }

    public static void reportBlackView(FullscreenAdPresenter presenter, View view) {
        Log.w("AppLovinSdk", "Black view detected in " + presenter.activity);
    }
}
