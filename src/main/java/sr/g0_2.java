package sr;

import logging.DebugSettings;

/** App state that R8 merged into one class: whether debug logging is on. */
public final class g0_2 {
    public static boolean d = DebugSettings.isLogEnabled();

    private g0_2() {
    }
}
