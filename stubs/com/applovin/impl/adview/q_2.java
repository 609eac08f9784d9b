/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.impl.adview;

import android.content.Context;
import android.util.Log;
import com.applovin.sdk.AppLovinAd;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class q_2 {
    public static void e(q_2 arg0, AppLovinAd arg1) {
        Log.d("AppLovinSdk", "e: " + arg0 + " " + arg1);
    }
    public static void f(q_2 arg0, Context arg1) {
        Log.d("AppLovinSdk", "f: " + arg0 + " " + arg1);
    }
}
