/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.sdk.utils;

import android.util.Log;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public final class f_2 {
    public static void a(f_2 owner, Runnable task) {
        Log.d("AppLovinSdk", "a: " + owner + " " + task);
    }
}
