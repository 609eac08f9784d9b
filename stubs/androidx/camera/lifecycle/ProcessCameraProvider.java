/* Stand-in for CameraX (androidx.camera), which the build does not carry: only the members the app calls. The library-internal callback bodies that the app's callback tables reach are not rebuilt: each completes its future at once. */
package androidx.camera.lifecycle;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.lifecycle.LifecycleOwner;

/** There is no camera here: binding keeps the use case and shows nothing. */
public final class ProcessCameraProvider {
    private Preview bound;

    public Object bindToLifecycle(LifecycleOwner owner, CameraSelector selector, Preview preview) {
        bound = preview;
        return preview;
    }

    public void unbindAll() {
        bound = null;
    }
}
