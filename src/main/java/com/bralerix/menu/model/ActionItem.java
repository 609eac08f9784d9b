package com.bralerix.menu.model;

import android.view.View;

/**
 * An action card in a theme row of the keyboard menu: its background (a colour when
 * backgroundIsColor, else a drawable), its icon and what a tap does.
 */
public final class ActionItem {
    public final int background;
    public final boolean backgroundIsColor;
    public final int icon;
    public final View.OnClickListener action;

    public ActionItem(int background, boolean backgroundIsColor, int icon, View.OnClickListener action) {
        this.background = background;
        this.backgroundIsColor = backgroundIsColor;
        this.icon = icon;
        this.action = action;
    }
}
