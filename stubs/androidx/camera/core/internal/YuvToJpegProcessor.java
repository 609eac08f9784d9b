/* Stand-in for CameraX (androidx.camera), which the build does not carry: only the members the app calls. The library-internal callback bodies that the app's callback tables reach are not rebuilt: each completes its future at once. */
package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class YuvToJpegProcessor {
    public static Object a(YuvToJpegProcessor processor, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "YuvToJpegProcessor-close";
    }
}
