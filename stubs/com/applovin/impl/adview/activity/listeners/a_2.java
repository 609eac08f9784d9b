/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.impl.adview.activity.listeners;

import android.util.Log;
import com.applovin.impl.adview.n_2;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class a_2 {
    public static void e(a_2 arg0, String arg1) {
        Log.d("AppLovinSdk", "e: " + arg0 + " " + arg1);
    }
    public static void g(n_2 arg0, Runnable arg1) {
        Log.d("AppLovinSdk", "g: " + arg0 + " " + arg1);
    }
}
