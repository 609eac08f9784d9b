package com.bralerix.ui.themes.detail

import appluck.AppluckLauncher
import core.AppContextHolder
import com.google.gson.internal.NetworkCheck
import com.bralerix.plugin.track.TrackSpec
import utils.ViewUtils
import analytics.events.UnlockRewardEvent

// Waits for the reward ad timeout, then opens the rewarded video flow
suspend fun runTimeoutReward(activity: ThemeDetailActivity) {
    var timeoutMillis = AppluckLauncher.getTimeoutMillis()
    ViewUtils.delay(timeoutMillis)
    // Nothing after the wait happens unless NetworkCheck.isConnected returns true for the app
    // context. Loading stays as it was otherwise.
    if (NetworkCheck.isConnected(AppContextHolder.get().context)) {
        activity.unlockCallback.isWaiting = false

        val resultLauncher = activity.resultLauncher
        TrackSpec().apply {
            // A missing page_name is sent as an empty value, not null.
            putExtra("page_name", activity.intent.getStringExtra("page_name").orEmpty())
            putExtra("enter_type", "reward_video_timeout")
            putExtra("oid", UnlockRewardEvent.oid)
            // Called inside apply, so the tracking extras are already set when the ad is shown.
            AppluckLauncher.launch(activity, resultLauncher, this)
        }

        activity.tryoutViewModel.setLoading(false)
    }
}
