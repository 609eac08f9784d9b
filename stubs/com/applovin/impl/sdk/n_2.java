/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.impl.sdk;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin SDK's core instance, holding only what the app's merged callbacks
 * call: telling an initialization listener that the SDK is ready, and logging an SDK message.
 */
public final class n_2 {
    public Object configuration;

    public static void i(n_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
        listener.onSdkInitialized(sdk.configuration);
    }

    public static void j(n_2 sdk, String message) {
        Log.d("AppLovinSdk", message);
    }
}
