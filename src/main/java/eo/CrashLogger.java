/*
 * Writes crash-reporter messages to logcat under one shared tag: log() at debug level, error() at
 * error level with the stack trace.
 */
package eo;

import android.util.Log;

/** The crash reporter's log. */
public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger();
    private static final String TAG = "FirebaseCrashlytics";

    private CrashLogger() {
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
