package com.facebook.internal;

/** App state that R8 placed in a library package: the user key sent with content requests. */
public final class o_2 {
    /** The user key for the "User-Key" header, once the device's id task has delivered it. */
    public static String i;

    private o_2() {
    }
}
