package androidx.activity;

import keyboard.KeyboardConfig;

/** The app's keyboard-mode check that R8 placed in this package. */
public final class d_2 {
    private d_2() {
    }

    /** Whether the keyboard floats over the app. */
    public static boolean g() {
        return KeyboardConfig.getInstance().isFloating();
    }
}
