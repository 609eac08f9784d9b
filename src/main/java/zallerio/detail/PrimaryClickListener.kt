/*
 * Handles the primary tap. It passes the fragment's resType to the pack view model's
 * applyTrackExtras, then reports a non-reward apply click.
 */
package zallerio.detail

import android.view.View

class PrimaryClickListener(private val fragment: RalveTraZalleRioDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.packViewModel.applyTrackExtras(fragment.resType)
        fragment.zalleRioViewModel.handleApplyClick(fragment.activity?.intent, isReward = false, clickType = "")
    }
}
