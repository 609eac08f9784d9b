/* Stand-in for the Vungle (Liftoff) ads SDK, which the build does not carry: the ad view's own click body that the app's click table reaches. The SDK's bodies are not rebuilt: it only logs. */
package com.vungle.ads;

import android.util.Log;
import android.view.View;

import adcore.AdFailure;

public final class b_2 {
    public static void e(b_2 adView, View view) {
        Log.d("VungleAds", "ad view impression");
    }

    public static void f(b_2 adView, View view) {
        Log.d("VungleAds", "ad view clicked");
    }

    /** The ad view's listener bodies that the app's callback tables reach. */
    public static final class b {
        public static void b(b_2 adView, AdFailure error) {
            Log.d("VungleAds", "b: " + adView + " " + error);
        }

        public static void c(b_2 adView) {
            Log.d("VungleAds", "c: " + adView);
        }

        public static void d(b_2 adView) {
            Log.d("VungleAds", "d: " + adView);
        }

        public static void e(b_2 adView) {
            Log.d("VungleAds", "e: " + adView);
        }

        public static void f(b_2 adView) {
            Log.d("VungleAds", "f: " + adView);
        }
    }
}
