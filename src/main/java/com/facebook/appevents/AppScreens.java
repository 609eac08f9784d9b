package com.facebook.appevents;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * The app's own helpers that R8 merged into one class (placed in a library package): screen
 * launches and two app-wide flags.
 */
public final class AppScreens {
    /** Set by the splash once it has shown its app-open ad; the main screen passes it on and clears it. */
    public static boolean splashAdShown;
    /** True while a cool-font detail screen is in front. */
    public static boolean coolFontDetailShown;

    private AppScreens() {
    }

    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void start(Fragment fragment, Intent intent) {
        fragment.startActivity(intent);
    }
}
