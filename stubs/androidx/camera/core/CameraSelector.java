/* Stand-in for CameraX (androidx.camera), which the build does not carry: only the members the app calls. The library-internal callback bodies that the app's callback tables reach are not rebuilt: each completes its future at once. */
package androidx.camera.core;

public final class CameraSelector {
    private final int lensFacing;

    CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public Integer getLensFacing() {
        return lensFacing;
    }

    public static final class Builder {
        private int lensFacing = 1;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
