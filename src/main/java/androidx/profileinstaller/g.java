package androidx.profileinstaller;

import android.content.Context;

import com.applovin.impl.sdk.utils.j_2;

/**
 * Index 0 runs the installer initializer step, and any other index runs the other call, both with
 * the same context.
 */
public final class g implements Runnable {
    public final int a;
    public final Context b;

    public g(Context context, int i) {
        this.a = i;
        this.b = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // R8's copy of the initializer's private background step, which writes the profile.
                ProfileInstaller.writeProfile(this.b);
                return;
            default:
                j_2.a(this.b);
                return;
        }
    }
}
