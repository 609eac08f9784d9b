/* Stand-in for the Chartboost SDK (an AppLovin MAX mediation network), which no registry serves: the app only passes these types through its callback tables. */
package com.chartboost.sdk.impl;

import android.util.Log;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class n1_2 {
    public static void b(BannerCallback arg0, Banner arg1) {
        Log.d("Chartboost", "b: " + arg0 + " " + arg1);
    }
    public static void c(BannerCallback arg0, Banner arg1) {
        Log.d("Chartboost", "c: " + arg0 + " " + arg1);
    }
    public static void d(BannerCallback arg0, Banner arg1) {
        Log.d("Chartboost", "d: " + arg0 + " " + arg1);
    }
    public static void e(BannerCallback arg0, Banner arg1) {
        Log.d("Chartboost", "e: " + arg0 + " " + arg1);
    }
}
