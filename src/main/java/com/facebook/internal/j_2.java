package com.facebook.internal;

import prefs.SharedPrefs;

/**
 * The silent push's text rotation: which of its six texts the next push shows, kept in
 * "sp_last_res_index".
 */
public final class j_2 {
    private static final String KEY_LAST_RES_INDEX = "sp_last_res_index";

    /** The index read from the preferences, -1 until read. */
    public static int a = -1;

    public static int c() {
        if (a < 0) {
            a = SharedPrefs.getInt(KEY_LAST_RES_INDEX, 0);
        }
        return a;
    }

    /** Reads the stored index again. */
    public static void h() {
        a = -1;
        c();
    }
}
