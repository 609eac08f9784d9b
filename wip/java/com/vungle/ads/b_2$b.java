/* Stand-in for the Vungle (Liftoff) ads SDK, which no registry serves: its ad's internal callback bodies, reached through the app's runnable tables, only log. Belongs in stubs/ once com.vungle.ads.b_2 is there. */
package com.vungle.ads;

import android.util.Log;

public final class b_2$b {
    private b_2$b() {
    }

    public static void c(b_2 ad) {
        Log.d("VungleAds", "c: " + ad);
    }

    public static void e(b_2 ad) {
        Log.d("VungleAds", "e: " + ad);
    }

    public static void f(b_2 ad) {
        Log.d("VungleAds", "f: " + ad);
    }
}
