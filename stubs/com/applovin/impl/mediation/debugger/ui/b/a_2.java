/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;
import android.util.Log;

/** The SDK's mediation debugger screen. The SDK's own callback bodies are not rebuilt: they only log. */
public final class a_2 {
    public static void b(a_2 debugger, Context context) {
        Log.d("AppLovinSdk", "mediation debugger: " + context);
    }
}
