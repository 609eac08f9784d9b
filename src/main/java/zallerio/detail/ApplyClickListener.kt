/*
 * Handles an apply tap unless the pack view model reports loading. It clears the reward flag,
 * applies the selected font, then reports a non-reward use click.
 */
package zallerio.detail

import android.view.View

class ApplyClickListener(private val fragment: RalveTraZalleRioDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!fragment.packViewModel.isLoading()) {
            fragment.packViewModel.isRewarded = false
            fragment.zalleRioViewModel.applyFont()
            fragment.zalleRioViewModel.handleUseClick(fragment.activity?.intent, isReward = false, clickType = "")
        }
    }
}
