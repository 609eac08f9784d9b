/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.adview;

import android.util.Log;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

/** The SDK's ad view controller. The SDK's own callback bodies are not rebuilt: they only log. */
public final class b_2 {
    public static void p(b_2 controller, AppLovinAd ad) {
        Log.d("AppLovinSdk", "ad view rendered: " + ad);
    }

    public static void v(b_2 controller, WebView webView) {
        Log.d("AppLovinSdk", "ad web view: " + webView);
    }
}
