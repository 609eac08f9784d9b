/* Stand-in for CameraX (androidx.camera), which the build does not carry: only the members the app calls. The library-internal callback bodies that the app's callback tables reach are not rebuilt: each completes its future at once. */
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2CameraControl {
    public static Object a(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        return complete(completer, "updateSessionConfigAsync");
    }

    public static Object b(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        return complete(completer, "addCaptureRequestOptions");
    }

    public static Object c(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        return complete(completer, "setCaptureRequestOptions");
    }

    public static Object e(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        return complete(completer, "clearCaptureRequestOptions");
    }

    public static Object f(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        return complete(completer, "setActive");
    }

    public static Object h(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        return complete(completer, "submitCaptureRequestOptions");
    }

    private static Object complete(CallbackToFutureAdapter.Completer completer, String tag) {
        completer.set(null);
        return tag;
    }
}
