/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.exoplayer2.d;

import android.util.Log;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class g {

    public static class a_2 {
        public static void e(a_2 arg0, g arg1) {
            Log.d("AppLovinSdk", "e: " + arg0 + " " + arg1);
        }
        public static void f(a_2 arg0, g arg1) {
            Log.d("AppLovinSdk", "f: " + arg0 + " " + arg1);
        }
    }
}
