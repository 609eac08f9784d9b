package com.applovin.impl.sdk;

import android.util.Log;
import android.view.View;

/** Watches a shown ad's view and reports when it stays black. */
public final class BlackViewDetector {
    public int blackViewCount;

    public static void onBlackView(BlackViewDetector detector, View view) {
        detector.blackViewCount++;
        Log.w("AppLovinSdk", "Black view detected: " + view);
    }

    public interface Listener {
        void onBlackViewDetected(View view);
    }
}
