package androidx.camera.core;

import com.zalrara.modulesystem.workman.WorkMan;

import theme.ThemeManager;

/** The app's work steps that R8 placed in this package. */
public final class ThemeMenuSteps {
    /** Reads the keyboard's themes (off the main thread) for the theme menu. */
    public static final WorkMan.WorkNextCallback READ_THEMES = input -> ThemeManager.getInstance().list();

    private ThemeMenuSteps() {
    }
}
