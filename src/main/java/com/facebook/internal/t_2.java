package com.facebook.internal;

import logging.DebugSettings;

/** App state that R8 placed in a library package: whether debug logging is on. */
public final class t_2 {
    public static boolean f = DebugSettings.isLogEnabled();

    private t_2() {
    }
}
