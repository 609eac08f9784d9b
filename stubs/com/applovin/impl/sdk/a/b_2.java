/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.sdk.a;

import android.util.Log;
import android.webkit.WebView;

/** The SDK's ad event tracker. The SDK's own callback bodies are not rebuilt: they only log. */
public final class b_2 {
    public static void g(b_2 tracker, String event) {
        Log.d("AppLovinSdk", "ad event: " + event);
    }

    public static void a(b_2 tracker, WebView webView) {
        Log.d("AppLovinSdk", "ad web view: " + webView);
    }
}
