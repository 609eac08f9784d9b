/*
 * Sends warnings to the Android log under the caller's tag.
 */
package support;

import android.util.Log;

/** Logs warnings. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
