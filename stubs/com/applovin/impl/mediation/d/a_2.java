/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.mediation.d;

import android.util.Log;

import com.applovin.impl.mediation.b.f_2;

/** The SDK's mediation ad loader. The SDK's own callback bodies are not rebuilt: they only log. */
public final class a_2 {
    public static void a(a_2 loader, f_2 ad) {
        Log.d("AppLovinSdk", "ad loaded: " + ad);
    }
}
