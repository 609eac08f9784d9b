/* Stand-in for CameraX (androidx.camera), which the build does not carry: only the members the app calls. The library-internal callback bodies that the app's callback tables reach are not rebuilt: each completes its future at once. */
package androidx.camera.view;

import androidx.camera.core.CameraSelector;

public abstract class CameraController {
    private int targetRotation;
    private CameraSelector cameraSelector;

    public static void a(CameraController controller, int rotation) {
        controller.targetRotation = rotation;
    }

    public static void d(CameraController controller, CameraSelector selector) {
        controller.cameraSelector = selector;
    }
}
