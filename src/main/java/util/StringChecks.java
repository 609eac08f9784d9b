package util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether an emoji style is available: the style names the package that provides it. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isAvailable(Context context, String style) {
        try {
            context.getPackageManager().getPackageInfo(style, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
