/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.mediation.d;

import android.util.Log;

import com.applovin.impl.mediation.MaxErrorImpl;

/** The SDK's mediated ad loader. The SDK's own callback bodies are not rebuilt: they only log. */
public final class e_2 {
    public static void m(e_2 loader, MaxErrorImpl error) {
        Log.d("AppLovinSdk", "ad load failed: " + error);
    }
}
