/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.impl.sdk;

import android.util.Log;
import android.webkit.WebView;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class ae_2 {
    public static void a(ae_2 arg0, WebView arg1) {
        Log.d("AppLovinSdk", "a: " + arg0 + " " + arg1);
    }
    public static void c(ae_2 arg0, String arg1) {
        Log.d("AppLovinSdk", "c: " + arg0 + " " + arg1);
    }
}
