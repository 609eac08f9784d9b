/*
 * Makes a CardView's height follow its measured width by a ratio. The ratio comes from the
 * heightRatio attribute or from setHeightRatio. A ratio of zero or less keeps the card's normal
 * measuring.
 */
package com.bralerix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** A card whose height follows its width by a fixed ratio (app:heightRatio). */
public class RatioCardView extends CardView {
    private float heightRatio;

    public RatioCardView(Context context) {
        this(context, null);
    }

    public RatioCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView);
        // Without the attribute the ratio is 0, which turns the ratio off in onMeasure.
        heightRatio = a.getFloat(R.styleable.RatioView_heightRatio, 0f);
        a.recycle();
    }

    public void setHeightRatio(float ratio) {
        heightRatio = ratio;
        // Measures again so the new ratio takes effect straight away.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced with an exact one. For example, width 400 at ratio 0.75
        // rounds to a height of exactly 300, whatever the parent asked for.
        if (heightRatio > 0f) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    Math.round(width * heightRatio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
