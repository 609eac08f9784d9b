package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/** A button-like row that keeps its icon and text centred (tabs, unlock and apply buttons). */
public class CenterTextLayout extends LinearLayout {

    public CenterTextLayout(Context context) {
        this(context, null);
    }

    public CenterTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
