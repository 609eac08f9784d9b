/* Stand-in for the Chartboost SDK (an AppLovin MAX mediation network), which no registry serves: the app only passes these types through its callback tables. */
package com.chartboost.sdk.impl;

import android.util.Log;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class w6_2 {
    public static void a(InterstitialCallback arg0, Interstitial arg1) {
        Log.d("Chartboost", "a: " + arg0 + " " + arg1);
    }
    public static void b(InterstitialCallback arg0, Interstitial arg1) {
        Log.d("Chartboost", "b: " + arg0 + " " + arg1);
    }
    public static void c(InterstitialCallback arg0, Interstitial arg1) {
        Log.d("Chartboost", "c: " + arg0 + " " + arg1);
    }
}
