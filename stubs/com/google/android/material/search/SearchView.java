/* Stand-in for Material's SearchView (material 1.8+), which the build's material 1.4.0 lacks: a plain view that keeps the top inset its status-bar spacer is sized from. */
package com.google.android.material.search;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class SearchView extends FrameLayout {
    public int statusBarSpacerHeight;

    public SearchView(Context context) {
        super(context);
    }

    /** Sizes the status-bar spacer from the top system window inset. */
    public static void a(SearchView view, WindowInsetsCompat insets) {
        view.statusBarSpacerHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
    }
}
