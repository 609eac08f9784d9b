package adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import g1.s_2;

import t1.g;

public final class DrawableLoadListener implements g<Drawable> {
    public DrawableLoadListener() {
    }

    /**
     * Returns false for every drawable; the cast throws ClassCastException if another type
     * arrives.
     */
    @Override // t1.g
    public final boolean a(Object obj) {
        Drawable drawable = (Drawable) obj;
        return false;
    }

    /**
     * Load failures are ignored, and the exception may be null.
     */
    @Override // t1.g
    public final void b(@Nullable s_2 exception) {
    }
}
