/*
 * Scales ViewPager2 pages from full size at the center down to minScale one page away, moving the
 * pivot toward the side of the neighboring page. Example: at -0.5 the scale is 0.85 with pivotX at
 * 75 percent of the width; at 0.5 it is 0.85 with pivotX at 25 percent. At -1 and 1 the pivot
 * matches the off-screen cases, so pages do not jump.
 */
package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ZoomPageTransformer : ViewPager2.PageTransformer {
    private var minScale = 0.7f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        view.pivotY = (pageHeight / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()
        if (position < -1) {
            view.scaleX = minScale
            view.scaleY = minScale
            view.pivotX = pageWidth.toFloat()
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                val scaleFactor = (1 + position) * (1 - minScale) + minScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * (0.5f + 0.5f * -position)
            } else {
                val scaleFactor = (1 - position)*(1 - minScale) + minScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * 0.5f * (1 - position)
            }
        } else {
            view.pivotX = 0f
            view.scaleX = minScale
            view.scaleY = minScale
        }
    }
}
