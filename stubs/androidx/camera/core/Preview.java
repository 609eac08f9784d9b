/* Stand-in for CameraX (androidx.camera), which the build does not carry: only the members the app calls. The library-internal callback bodies that the app's callback tables reach are not rebuilt: each completes its future at once. */
package androidx.camera.core;

public final class Preview {
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
