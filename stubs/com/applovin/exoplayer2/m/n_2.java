/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.exoplayer2.m;

import android.util.Log;

/** The SDK's bundled player's video renderer events. */
public final class n_2 {
    /** Its event dispatcher. The SDK's own callback bodies are not rebuilt: they only log. */
    public static final class a_2 {
        public static void c(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 counters) {
            Log.d("AppLovinSdk", "video enabled");
        }
    }
}
