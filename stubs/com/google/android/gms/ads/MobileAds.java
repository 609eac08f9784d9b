/* Stand-in for Google Mobile Ads SDK (AdMob), which no registry serves: only the members the app calls; loads succeed at once on the main thread unless a test calls MobileAds.setLoadError. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static LoadAdError loadError;

    public static void initialize(Context context) {
    }

    /** Test hook of this stand-in: every later load fails with this error (null: loads succeed). */
    public static void setLoadError(LoadAdError error) {
        loadError = error;
    }

    static LoadAdError loadError() {
        return loadError;
    }
}
