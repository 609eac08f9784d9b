/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.exoplayer2.l;

import android.util.Log;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class w_2 {
    public static void a(w_2 arg0, b_2 arg1) {
        Log.d("AppLovinSdk", "a: " + arg0 + " " + arg1);
    }

    public static class b_2 {
    }
}
