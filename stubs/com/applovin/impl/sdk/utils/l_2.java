/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class l_2 {
    public static void d(Uri arg0, ImageView arg1) {
        Log.d("AppLovinSdk", "d: " + arg0 + " " + arg1);
    }
    public static void e(ImageView arg0, Uri arg1) {
        Log.d("AppLovinSdk", "e: " + arg0 + " " + arg1);
    }
}
