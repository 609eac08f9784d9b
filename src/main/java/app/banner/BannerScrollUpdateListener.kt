/*
 * Turns each frame of an integer animation into a fake drag on the banner's ViewPager, with the
 * shared IntRef holding the previous frame's value.
 */
package app.banner

import android.animation.ValueAnimator
import com.bralerix.ui.banner.BannerView
import kotlin.jvm.internal.Ref

class BannerScrollUpdateListener(val previousValue: Ref.IntRef, val banner: BannerView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        // Only the change since the last frame is dragged; for example, going from 30 to 75 gives
        // fakeDragBy(-45f).
        val delta = (value - previousValue.element).toFloat()
        banner.viewPager.fakeDragBy(-delta)
        previousValue.element = value
    }
}
