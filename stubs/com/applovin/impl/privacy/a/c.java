/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.impl.privacy.a;

import android.app.Activity;
import android.util.Log;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class c {
    public static void h(c arg0, Activity arg1) {
        Log.d("AppLovinSdk", "h: " + arg0 + " " + arg1);
    }
}
