/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.impl.sdk.utils;

import android.content.Context;
import android.util.Log;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class j_2 {
    public static void a(Context arg0) {
        Log.d("AppLovinSdk", "a: " + arg0);
    }
}
