package zallerio.detail

import android.view.View

class DownloadClickListener(private val fragment: RalveTraZalleRioDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only while the pack view model is not downloaded. The reward report below fires only for
        // lock type 0.
        if (!fragment.packViewModel.isDownloaded()) {
            fragment.zalleRioViewModel.startDownload()
            fragment.zalleRioViewModel.handleApplyClick(fragment.activity?.intent, isReward = false, clickType = "")
            fragment.zalleRioViewModel.handleRewardClick(fragment.activity?.intent, isReward = false, clickType = "")
        }
    }
}
