/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;
import android.util.Log;

/** The SDK's ad topics reader. The SDK's own callback bodies are not rebuilt: they only log. */
public final class aa_2 {
    public static void a(aa_2 reader, GetTopicsRequest request) {
        Log.d("AppLovinSdk", "topics requested");
    }
}
