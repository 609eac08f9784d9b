package qa;

import android.app.Activity;
import android.content.Context;

/** The app's own helpers that R8 merged into one class: dp sizes, screen state, open type. */
public final class a_2 {
    /** How the current super-theme pack detail was opened, reported as "open_type". */
    public static String e = "";

    private a_2() {
    }

    /** [dp] in pixels on this screen. */
    public static int s(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether [activity] is finishing or already destroyed. */
    public static boolean z(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
