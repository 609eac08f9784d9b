/* Stand-in for CameraX (androidx.camera), which the build does not carry: only the members the app calls. The library-internal callback bodies that the app's callback tables reach are not rebuilt: each completes its future at once. */
package androidx.camera.core.impl;

public final class ConstantObservable<T> implements Observable<T> {
    private final T value;

    public ConstantObservable(T value) {
        this.value = value;
    }

    /** Hands the constant to the observer. */
    public static void a(ConstantObservable observable, Observable.Observer observer) {
        observer.onNewData(observable.value);
    }
}
