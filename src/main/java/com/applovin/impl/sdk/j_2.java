package com.applovin.impl.sdk;

import android.util.Log;
import android.view.View;

/** Watches a shown ad's view and reports when it stays black. */
public final class j_2 {
    public int blackViewCount;

    public static void h(j_2 detector, View view) {
        detector.blackViewCount++;
        Log.w("AppLovinSdk", "Black view detected: " + view);
    }

    public interface a_2 {
        void onBlackViewDetected(View view);
    }
}
