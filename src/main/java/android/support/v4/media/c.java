package android.support.v4.media;

import android.content.res.Resources;

/** The app's own helpers that R8 merged into one class (placed in a library package). */
public final class c {
    private c() {
    }

    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    public static String d(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** [dp] in pixels at the screen's density. */
    public static int g(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
