/* Stand-in for the Chartboost SDK (an AppLovin MAX mediation network), which no registry serves: the app only passes these types through its callback tables. */
package com.chartboost.sdk.impl;

import android.util.Log;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class q9_2 {
    public static void a(StartCallback arg0, StartError arg1) {
        Log.d("Chartboost", "a: " + arg0 + " " + arg1);
    }
}
