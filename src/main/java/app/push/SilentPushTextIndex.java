package app.push;

import prefs.SharedPrefs;

/**
 * The silent push's text rotation: which of its six texts the next push shows, kept in
 * "sp_last_res_index".
 */
public final class SilentPushTextIndex {
    private static final String KEY_LAST_RES_INDEX = "sp_last_res_index";

    /** The index read from the preferences, -1 until read. */
    private static int index = -1;

    public static int current() {
        if (index < 0) {
            index = SharedPrefs.getInt(KEY_LAST_RES_INDEX, 0);
        }
        return index;
    }

    /** Reads the stored index again. */
    public static void reload() {
        index = -1;
        current();
    }
}
