/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.exoplayer2.m;

import android.util.Log;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class n_2 {

    public static class a_2 {
        public static void b(a_2 arg0, String arg1) {
            Log.d("AppLovinSdk", "b: " + arg0 + " " + arg1);
        }
        public static void c(a_2 arg0, Object arg1) {
            Log.d("AppLovinSdk", "c: " + arg0 + " " + arg1);
        }
        public static void d(a_2 arg0, Exception arg1) {
            Log.d("AppLovinSdk", "d: " + arg0 + " " + arg1);
        }
        public static void g(a_2 arg0, Object arg1) {
            Log.d("AppLovinSdk", "g: " + arg0 + " " + arg1);
        }
        public static void j(a_2 arg0, o_2 arg1) {
            Log.d("AppLovinSdk", "j: " + arg0 + " " + arg1);
        }
    }
}
