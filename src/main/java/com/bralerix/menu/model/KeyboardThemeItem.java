package com.bralerix.menu.model;

import themes.ThemeData;

/** A theme card in a theme row of the keyboard menu. */
public final class KeyboardThemeItem {
    public final ThemeData theme;

    public KeyboardThemeItem(ThemeData theme) {
        this.theme = theme;
    }
}
