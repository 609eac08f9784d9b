/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls AppLovinSdk.setLoadError. */
package com.applovin.exoplayer2.m;

import android.os.Bundle;
import android.util.Log;

/** The SDK's own callback bodies are not rebuilt: the app's callback tables reach them here, and they only log. */
public class o_2 {
    /** A value read back from a bundle. */
    public static o_2 a(Bundle bundle) {
        return new o_2();
    }
}
