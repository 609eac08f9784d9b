/*
 * Ticks progress once, then re-posts itself after stepDelay × (105 − progress); 70 ms at progress
 * 50 gives 3850 ms.
 */
package splash

internal class ProgressRunnable(private val fragment: SplashFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.advanceProgress()
        fragment.handler.postDelayed(
            {
                ProgressRunnable(
                    fragment
                )()
            },
            fragment.stepDelay.times(100 - fragment.progress + 5),
        )
    }
}
