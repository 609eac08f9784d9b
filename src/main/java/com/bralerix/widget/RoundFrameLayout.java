/*
 * Clips the frame and all its children to a rounded rectangle through the view outline. The corner
 * radius starts at 12 dp, converted to pixels.
 */
package com.bralerix.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** A frame that clips its content to rounded corners. */
public class RoundFrameLayout extends FrameLayout {
    private float radius;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The display density turns dp into pixels, so a density of 3 gives 36 px.
        radius = 12f * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The view's current size is read each time the outline is built, so the rounded
                // shape follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // The radius is in pixels. Invalidating the outline rebuilds it, so the new radius takes
        // effect.
        invalidateOutline();
    }
}
