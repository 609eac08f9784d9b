/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.exoplayer2.b;

import android.util.Log;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class g {

    public static class a_2 {
        public static void a(a_2 arg0, Exception arg1) {
            Log.d("AppLovinSdk", "a: " + arg0 + " " + arg1);
        }
        public static void d(a_2 arg0, Exception arg1) {
            Log.d("AppLovinSdk", "d: " + arg0 + " " + arg1);
        }
        public static void b(a_2 arg0, String arg1) {
            Log.d("AppLovinSdk", "b: " + arg0 + " " + arg1);
        }
    }
}
