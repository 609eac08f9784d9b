/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.mediation.adapters;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
        Log.d("AppLovinSdk", "adapter ad view: ad " + ad);
    }
}
