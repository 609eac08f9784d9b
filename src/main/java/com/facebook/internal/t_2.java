package com.facebook.internal;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.ikeyboard.theme.aesthetic.butterfly.R;

import logging.DebugSettings;

/** App state that R8 placed in a library package: whether debug logging is on, and the app's own wallpaper. */
public final class t_2 {
    public static boolean f = DebugSettings.isLogEnabled();

    /** The picture of the app's own wallpaper. */
    public static Drawable i0(Resources resources) {
        return ResourcesCompat.getDrawable(resources, R.drawable.wallpaper_internal, null);
    }

    private t_2() {
    }
}
