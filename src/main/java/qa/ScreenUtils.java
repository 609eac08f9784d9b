package qa;

import android.app.Activity;
import android.content.Context;

/** The app's own helpers that R8 merged into one class: dp sizes, screen state, open type. */
public final class ScreenUtils {
    /** How the current super-theme pack detail was opened, reported as "open_type". */
    public static String packOpenType = "";

    private ScreenUtils() {
    }

    /** [dp] in pixels on this screen. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether [activity] is finishing or already destroyed. */
    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
