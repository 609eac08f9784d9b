/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.sdk;

import android.util.Log;

/** The SDK's logger. */
public final class m_2 {
    public static void d(m_2 logger, String message) {
        Log.d("AppLovinSdk", message);
    }
}
