package zallerio.detail

import android.view.View

class DownloadClickListener(private val fragment: RalveTraZalleRioDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only while the pack view model is not loading. The reward report below fires only for
        // lock type 0.
        if (!fragment.packViewModel.isLoading()) {
            fragment.zalleRioViewModel.startDownload()
            fragment.zalleRioViewModel.handleApplyClick(fragment.activity?.intent, isReward = false, clickType = "")
            fragment.zalleRioViewModel.handleRewardClick(fragment.activity?.intent, isReward = false, clickType = "")
        }
    }
}
