/*
 * Waits for the launcher's timeout, then clears the pending auto-apply flag and launches
 * AppluckLauncher with a spec tagged as a reward video timeout. It then syncs the lock state and
 * shows the unlock fragment if the ad fragment is visible.
 */
package app.brirodex

import appluck.AppluckLauncher
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import core.AppContextHolder
import telmelia.SuperUnlockRewarded
import utils.ViewUtils

suspend fun startTimeoutAppluck(activity: RalveTraDetailActivity) {
    val waitMillis = AppluckLauncher.getTimeoutMillis()
    ViewUtils.delay(waitMillis)
    // With no connection it returns before touching the view model, so the pending auto-apply flag
    // stays set.
    if (!com.google.gson.internal.NetworkCheck.isConnected(AppContextHolder.getInstance().getContext())) {
        return
    }
    activity.detailViewModel.isAutoApplyPending = false
    val trackSpec = TrackSpec()
    trackSpec.putExtra("page_name", activity.intent.getStringExtra("page_name") ?: "")
    trackSpec.putExtra("enter_type", "reward_video_timeout")
    trackSpec.putExtra("oid", SuperUnlockRewarded.oid)
    AppluckLauncher.launch(activity, activity.activityLauncher, trackSpec)
    activity.syncLockState()

    if (!activity.themeAdFragment.isVisible) {
        return
    }
    activity.showUnlockFragment()
}
