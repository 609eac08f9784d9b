/*
 * A CardView that fits itself to the largest 9:16 width-to-height box within the size it is
 * offered, fixing one dimension and taking the other from the parent spec.
 */
package com.bralerix.ui.wallpaper.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView

class WallpaperPreviewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        val oldRatio = 9.0 / 16
        // For 1080 by 1500: 0.72 is above 0.5625, so the width becomes 843. When the height is 0,
        // the width sets the height instead: 1080 gives 1920.
        if (height > 0 && width / height.toFloat() > oldRatio) {
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec((height * oldRatio).toInt(), View.MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        } else {
            super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec((width / oldRatio).toInt(), View.MeasureSpec.EXACTLY)
            )
        }
    }
}
