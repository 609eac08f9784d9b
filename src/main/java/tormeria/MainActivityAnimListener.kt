/*
 * Animator listener that, when an animation ends, waits 1.5 seconds and then starts the activity's
 * activeAnimator, if there is one. The other callbacks do nothing.
 */
package tormeria

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import com.bralerix.ui.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivityAnimListener(private val activity: MainActivity) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation schedules this
     * restart too.
     */
    override fun onAnimationEnd(animation: Animator) {
        // lifecycleScope cancels the pending start if the activity is destroyed during the wait.
        activity.lifecycleScope.launch {
            // 延迟一段时间再播放
            delay(1500L)
            // activeAnimator is read after the delay, so it may be null or differ from the
            // animator that ended.
            activity.activeAnimator?.start()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
