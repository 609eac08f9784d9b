/* Stand-in for CameraX (androidx.camera), which the build does not carry: only the members the app calls. The library-internal callback bodies that the app's callback tables reach are not rebuilt: each completes its future at once. */
package androidx.camera.view;

public final class RotationProvider {
    public interface Listener {
        void onRotationChanged(int rotation);
    }
}
