package com.applovin.impl.sdk;

import android.util.Log;

/** The logger that the app's merged helpers hand a line to, under a tag. */
public final class SdkLogger {
    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
