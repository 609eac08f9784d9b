/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.impl.sdk;

import android.util.Log;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class n_2 {
    public static void i(n_2 arg0, Object arg1) {
        Log.d("AppLovinSdk", "i: " + arg0 + " " + arg1);
    }
    public static void j(n_2 arg0, String arg1) {
        Log.d("AppLovinSdk", "j: " + arg0 + " " + arg1);
    }
}
