package playerutil;

import android.os.Build;

/** Facts about the device the player runs on. */
public final class PlatformInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
