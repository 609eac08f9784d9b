package com.bralerix.plugin.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame that a screen's banner or native ad view is placed in. */
public class AdContainerView extends FrameLayout {

    public AdContainerView(Context context) {
        this(context, null);
    }

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
