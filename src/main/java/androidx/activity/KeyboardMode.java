package androidx.activity;

import keyboard.KeyboardConfig;

/** The app's keyboard-mode check that R8 placed in this package. */
public final class KeyboardMode {
    private KeyboardMode() {
    }

    /** Whether the keyboard floats over the app. */
    public static boolean isFloating() {
        return KeyboardConfig.getInstance().isFloating();
    }
}
