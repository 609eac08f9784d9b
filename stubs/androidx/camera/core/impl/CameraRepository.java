/* Stand-in for CameraX (androidx.camera), which the build does not carry: only the members the app calls. The library-internal callback bodies that the app's callback tables reach are not rebuilt: each completes its future at once. */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraRepository {
    public static Object a(CameraRepository repository, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "CameraRepository-deinit";
    }

    public static void b(CameraRepository repository, CameraInternal camera) {
    }
}
