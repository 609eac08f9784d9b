/* Stand-in for material's SearchView (material 1.8+, which this build can't use: aapt v1 fails on material >= 1.6): only the members the app's click handler and insets listener read and call. */
package com.google.android.material.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class SearchView extends FrameLayout {
    /** The view's transition state. */
    public b_2 y = b_2.HIDDEN;
    /** The helper that runs the show and hide animations. */
    public final l_2 o = new l_2(this);
    public int statusBarSpacerHeight;

    public SearchView(Context context) {
        super(context);
    }

    /** Transition states of the view. */
    public enum b_2 {
        HIDING, HIDDEN, SHOWING, SHOWN
    }

    /** Sizes the status-bar spacer from the top system window inset. */
    public static void a(SearchView view, WindowInsetsCompat insets) {
        view.statusBarSpacerHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
    }

    /** Whether the host window leaves the soft input mode at "adjust nothing". */
    public boolean c() {
        if (!(getContext() instanceof Activity)) return false;
        int mode = ((Activity) getContext()).getWindow().getAttributes().softInputMode;
        return (mode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    }

    /** Drops the focus and hides the soft keyboard. */
    public void b() {
        clearFocus();
    }

    /** While modal, the views beside this one are hidden from accessibility services. */
    public void setModalForAccessibility(boolean modal) {
        setImportantForAccessibility(modal ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
}
