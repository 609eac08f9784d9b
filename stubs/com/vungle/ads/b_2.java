/* Stand-in for the Vungle (Liftoff) ads SDK, which the build does not carry: the ad view's own click body that the app's click table reaches. The SDK's bodies are not rebuilt: it only logs. */
package com.vungle.ads;

import android.util.Log;
import android.view.View;

public final class b_2 {
    public static void f(b_2 adView, View view) {
        Log.d("VungleAds", "ad view clicked");
    }
}
