/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.mediation.d;

import android.util.Log;

import com.applovin.impl.mediation.MaxErrorImpl;

/** The SDK's mediation ad displayer. The SDK's own callback bodies are not rebuilt: they only log. */
public final class f_2 {
    public static void i(f_2 displayer, MaxErrorImpl error) {
        Log.d("AppLovinSdk", "ad display failed: " + error);
    }
}
